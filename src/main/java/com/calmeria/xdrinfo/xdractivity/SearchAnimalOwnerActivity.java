/*
 * Searches for animal owners by name, phone and region, lists the paged results with selection,
 * and returns the chosen owners to the calling screen. onCreate sets the type names and reads an
 * optional "XdrUser" extra, then initViews wires the views and picks a default region from the
 * stored user or that extra. The search button checks the phone, resets the list, adapter and
 * query through initList, fills the query and starts SearchTask. onLoadMore reuses the same query
 * object with the next page number. SearchTask appends each page to the adapter. The region picker
 * and the confirm icon both feed back through activity results.
 */
package com.calmeria.xdrinfo.xdractivity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.xdrinfo.R;
import com.calmeria.xdrinfo.adapter.AnimalOwnerAdapter;
import com.calmeria.xdrinfo.base.AppState;
import com.calmeria.xdrinfo.base.BasicActivity;
import com.calmeria.xdrinfo.util.TextUtil;
import com.calmeria.xdrinfo.util.ToastUtil;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.xdrinfo.net.bean.QueryXdrBean;
import com.calmeria.xdrinfo.net.bean.QueryXdrResponse;
import com.calmeria.xdrinfo.net.bean.request.QueryXdrRequest;
import com.calmeria.xdrinfo.views.PullToRefreshSwipeMenuListView;
import com.calmeria.xdrinfo.views.swipemenu.listener.OnListActionListener;

import java.util.ArrayList;

/**
 * 畜主信息查询
 */
public class SearchAnimalOwnerActivity extends BasicActivity
                               implements View.OnClickListener, OnListActionListener {

  private final String logTag = SearchAnimalOwnerActivity.class.getSimpleName();

  /**
   * The area row's view id doubles as the request code, so onActivityResult can tell the region
   * picker's result apart.
   */
  private static final int REGION_REQUEST_CODE = R.id.search_animal_owner_area_ll;

  private TextView typeTv;
  private TextView nameTv;
  private TextView areaTv;
  private TextView titleTv;
  private TextView selectNumTv;
  private EditText nameEdit;
  private EditText phoneEdit;
  private Button searchBtn;
  private ImageView rightIcon;
  private PullToRefreshSwipeMenuListView resultList;

  /**
   * regionId starts from the user's or passed owner's region, is replaced by the picker's choice,
   * and is copied into the query on each search.
   */
  private long searchStartTime, regionId;
  /**
   * May be null; its region is used only when no user id is stored.
   */
  private TAnimalOwnerNew xdrUser;

  private int ownerType;
  private String queryName, queryPhone;
  private String[] typeNames;
  private ArrayList<TAnimalOwnerNew> owners;
  private AnimalOwnerAdapter adapter;
  private QueryXdrBean query;

  /** 初始化ListView **/
  private void initList() {
    // This activity receives onLoadMore; with pull-to-refresh off, paging is the only list action.
    resultList.setXListViewListener(this);
    resultList.setPullRefreshEnable(false);
    resultList.setPullLoadEnable(true);

    // The same list instance is kept and emptied, so a new search drops earlier results.
    if (null == owners) {
      owners = new ArrayList<TAnimalOwnerNew>();
    } else {
      owners.clear();
    }
    // Selection mode lets the confirm icon read getSelectedOwners from this adapter.
    adapter = new AnimalOwnerAdapter(SearchAnimalOwnerActivity.this, owners);
    adapter.setSelectionMode(true);
    resultList.setAdapter(adapter);

    // A new query object on every search; onClick fills its fields right after this call.
    query = new QueryXdrBean();
  }

  private void initViews() {
    ImageView backIcon = this.findViewById(R.id.titlebar_left);
    backIcon.setImageResource(R.drawable.title_back);
    backIcon.setOnClickListener(this);

    resultList = this.findViewById(R.id.list_search_result);

    searchBtn = (Button) this.findViewById(R.id.search_btn);
    searchBtn.setOnClickListener(this);
    this.findViewById(R.id.search_animal_owner_type_ll).setOnClickListener(this);
    typeTv = (TextView) this.findViewById(R.id.search_animal_owner_type_tv);
    // typeNames must be set before initViews; onCreate does this first.
    typeTv.setText(typeNames[0]);
    nameTv = (TextView) this.findViewById(R.id.search_animal_owner_name_tv);
    nameEdit = (EditText) this.findViewById(R.id.search_animal_owner_name);;
    phoneEdit = (EditText) this.findViewById(R.id.search_animal_owner_ph);
    TextUtil.limitInput(this, nameEdit, 32, "");

    this.findViewById(R.id.search_animal_owner_area_ll).setOnClickListener(this);
    areaTv = (TextView) this.findViewById(R.id.search_animal_owner_area_tv);

    titleTv = (TextView) findViewById(R.id.titlebar_middle);
    rightIcon = (ImageView) this.findViewById(R.id.titlebar_right1);
    rightIcon.setOnClickListener(this);
    selectNumTv = (TextView) findViewById(R.id.select_num_tv);

    nameTv.setText("名称");
    titleTv.setText("畜主信息查询");
    showResultCount(0);

    // A stored id of 0 (the default) means no logged-in user, so the region falls back to
    // xdrUser's, or stays 0 if that is null too.
    long userid = AppState.getInstance().prefs.getLong("App", "UserID", 0L);
    if (userid > 0) {
      regionId = DBUtil.getDaoSession().getTUserDao().load(userid).getRegionid();

      try {
        // Takes the first region with a matching id; an empty result makes get(0) throw, which is
        // caught and printed.
        TRegion region = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list().get(0);
         String regionSName = region.getRegion_shortname();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }else{
      if(xdrUser!=null)
        regionId = xdrUser.getRegionid();
    }
  }

  /** 显示查询结果数量，数字标红 */
  private void showResultCount(int nums) {
    // The count is formatted into the string resource, and the span colours the first place its
    // digits appear, e.g. for 12 the first "12" in the text.
    String text = getResources().getString(R.string.search_animal_owner_result_count);
    text = String.format(text, nums);

    String redNumStr = String.valueOf(nums);
    SpannableString ss = new SpannableString(text);
    ss.setSpan(new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light)),
            text.indexOf(redNumStr), text.indexOf(redNumStr) + redNumStr.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    selectNumTv.setText(ss);

  }

  @Override
  public void onLoadMore() {
    // Adds one to the page (1 to 2, and so on) and keeps the filters of the last search, since the
    // query object is shared.
    query.setPageNo(query.getPageNo() + 1);
    new SearchTask().execute(query);
  }

  @Override
  public void onRefresh() {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK
        && requestCode == REGION_REQUEST_CODE) {
      // Falls back to 0 if the picker sent no region_id.
      regionId = data.getLongExtra("region_id", 0L);
      String regionShortName = "";
      // If no region matches, get(0) throws, the exception is caught and the area text is set to
      // an empty string.
      try {
        TRegion region = DBUtil.queryRegionDao().queryBuilder()
                .where(TRegionDao.Properties.Region_id.eq(regionId)).list().get(0);
         regionShortName = region.getRegion_shortname();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      areaTv.setText(regionShortName);
    }
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    // 返回
    if (R.id.titlebar_left == viewId) {
      finish();
      // 完成
    } else if (R.id.titlebar_right1 == viewId) {
        // Confirm needs at least one selected owner; otherwise it shows a toast and the activity
        // stays open.
        if (adapter == null || adapter.getSelectedOwners().isEmpty()) {
          ToastUtil.showShort(this, "没有选中的畜主！");
          return;
        } else {
          Intent i = new Intent();
          // The caller gets the selection in the "Data" extra with RESULT_OK.
          i.putExtra("Data", adapter.getSelectedOwners());
          setResult(RESULT_OK, i);
          finish();
        }

      // 查询
    } else if (R.id.search_btn == viewId) {
      queryName = nameEdit.getText().toString().trim();
      queryPhone = phoneEdit.getText().toString().trim();
      if (!TextUtils.isEmpty(queryPhone)) {
        // The phone is optional, but if given it must have at least 4 characters, so "123" is
        // rejected and no search runs.
        if (queryPhone.length() < 4) {
          ToastUtil.showShort(this, "电话号码要求4位以上！");
          return;
        }
      }
      searchStartTime = System.currentTimeMillis();
      // Every search from this button sends owner type 2.
      ownerType = 2;
      titleTv.setText(getString(R.string.search_animal_owner_result));
      findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
      // Builds a fresh adapter and query for each search, which resets the page number and
      // selection state. The owners list is kept once created and emptied here, so earlier results
      // are cleared.
      initList();
      query.setRegionId(regionId);
      // Ten owners per page; the page count in onPostExecute assumes this same size.
      query.setPageCount(10);
      query.setPageNo(1);
      query.setName(queryName);
      if (!TextUtils.isEmpty(queryPhone)) {
        query.setRegionId(regionId);
      } else {
        query.setRegionId(regionId);
      }
      query.setPhone(queryPhone);
      query.setType(ownerType);
      // The loading dialog is shown only for a new search, but onPostExecute dismisses it after
      // load-more pages as well.
      showLoading("查询中...");
      new SearchTask().execute(query);

      // 畜主类型
    } else if (R.id.search_animal_owner_type_ll == viewId) {

      // 所在区域
    } else if (R.id.search_animal_owner_area_ll == viewId) {
      Intent toSelectArea = new Intent(SearchAnimalOwnerActivity.this, SelectArea2Activity.class);
      toSelectArea.putExtra("region", regionId);
      startActivityForResult(toSelectArea, REGION_REQUEST_CODE);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_animal_owner);

    typeNames = new String[] {"养殖场"};
    // Null when the caller passes no owner.
    xdrUser = (TAnimalOwnerNew) getIntent().getSerializableExtra("XdrUser");
    initViews();
  }

  /**
   * 查询畜主任务
   **/
  private class SearchTask extends AsyncTask<QueryXdrBean, Integer, QueryXdrResponse> {

    @Override
    protected QueryXdrResponse doInBackground(QueryXdrBean... params) {
      QueryXdrRequest request = null;
      try {
        request = new QueryXdrRequest(params[0]);
        return request.getResult();
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(QueryXdrResponse result) {
      dismissLoading();
      // The count and the confirm icon change only when the total is above zero, so an empty
      // search keeps the earlier count.
      if (result != null && result.getTotalCount() > 0) {
        showResultCount(result.getTotalCount());
        rightIcon.setImageResource(R.drawable.title_ok);
      }
      if (result != null && result.getXdrList() != null && result.getXdrList().size() > 0) {
        // Rounds the total up to whole pages of 10: 25 gives 2 + 1 = 3 pages, 30 gives exactly 3.
        int pages = (result.getTotalCount() % 10 != 0 ? result
            .getTotalCount()
            / 10 + 1 : result.getTotalCount() / 10);
        // Appended, not replaced, so later pages build up under earlier ones.
        adapter.getOwners().addAll(result.getXdrList());
        adapter.notifyDataSetChanged();
        // Load-more stops once the current page reaches the last page, e.g. page 3 of 25 results.
        if (pages == query.getPageNo()) {
          resultList.stopLoadMore(false, 4);
        }
      } else {
        // An empty list or a failed request also ends load-more.
        resultList.stopLoadMore(false, 4);
      }

    }
  }
}
