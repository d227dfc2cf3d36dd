/*
 * Lists the livestock owners stored locally with status 1. It lets the user pick one in select
 * mode or manage them, and merges in owners found by QR scan, a search screen, a phone query, a
 * one-year sync on a first login or a paged region search. onCreate loads the status-1 rows into
 * pendingOwners and moves the first ten into owners, the list the adapter is built on; onLoadMore
 * moves ten more per call. Each network source runs in an AsyncTask whose onPostExecute appends
 * rows, writes them through greenDAO and refreshes the count text. Editing an uploaded owner posts
 * an EditXdrEvent, which onDataSynEvent uploads off the main thread before handing the reply to
 * handler, with listCount, currentOwner and pendingPosition shared between these paths.
 */
package com.calmeria.xdrinfo.xdractivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;

import com.calmeria.xdrinfo.R;
import com.calmeria.xdrinfo.adapter.AnimalOwnerAdapter;
import com.calmeria.xdrinfo.base.AppState;
import com.calmeria.xdrinfo.base.BasicActivity;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;
import com.calmeria.xdrinfo.util.LogUtil;
import com.calmeria.xdrinfo.util.ToastUtil;
import com.calmeria.xdrinfo.util.VibrateUtil;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.xdrinfo.entity.AnimalOwnerData;
import com.calmeria.xdrinfo.entity.EditRegionXdrReponseBean;
import com.calmeria.xdrinfo.entity.EditRegionXdrRequestBean;
import com.calmeria.xdrinfo.entity.EditXdrReponse;
import com.calmeria.xdrinfo.entity.GetRegionXdrs;
import com.calmeria.xdrinfo.entity.RegionXdr;
import com.calmeria.xdrinfo.entity.RegionXdrsRequestBean;
import com.calmeria.xdrinfo.net.bean.EditRegionXdrInfoResonseData;
import com.calmeria.xdrinfo.net.bean.GetRegionXdrsResponseData;
import com.calmeria.xdrinfo.net.bean.QueryXdrBean;
import com.calmeria.xdrinfo.net.bean.QueryXdrGUIDBean;
import com.calmeria.xdrinfo.net.bean.QueryXdrGUIDResponse;
import com.calmeria.xdrinfo.net.bean.QueryXdrResponse;
import com.calmeria.xdrinfo.net.bean.request.QueryXdrGUIDRequest;
import com.calmeria.xdrinfo.net.bean.request.QueryXdrOneYearRequest;
import com.calmeria.xdrinfo.net.bean.request.QueryXdrRequest;
import com.calmeria.xdrinfo.views.PullToRefreshSwipeMenuListView;
import com.calmeria.xdrinfo.views.RefreshListView;
import com.calmeria.xdrinfo.views.list.listener.OnListActionListener;
import com.calmeria.xdrinfo.views.swipemenu.bean.SwipeMenu;
import com.calmeria.xdrinfo.views.swipemenu.bean.SwipeMenuItem;
import com.calmeria.xdrinfo.views.swipemenu.listener.OnMenuItemClickListener;
import com.calmeria.xdrinfo.views.swipemenu.listener.SwipeMenuCreator;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.permissionx.guolindev.PermissionX;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so it can be opened by route; the same activity serves
 * as load-more listener, list action listener and scroll listener for its list.
 */
@Route(path = "/xdractivity/SelectAnimalOwnerActivity")
public class SelectAnimalOwnerActivity extends BasicActivity implements RefreshListView.XListViewListener,
        OnListActionListener, AbsListView.OnScrollListener {

    protected final String logTag = "lzx----->";
    long resultCursor = 0;
    @Override
    public void onRefresh() {

    }

    // 每次从待显示列表中再取10条
    @Override
    public void onLoadMore() {
        // Moves up to ten owners from the front of pendingOwners to owners, and once pendingOwners
        // is empty it sets the list's load-more state and stops. With 23 stored owners, onCreate
        // shows 10 and the first call adds 10 more. The second call adds the last 3, then finds
        // the list empty on its fourth pass and sets the state.
        for (int i = 0; i < 10; i += 1) {
            if (pendingOwners.size() > 0) {
                owners.add(pendingOwners.remove(0));
            }else {
                listView.setLoadMoreState(true, 4);
                break;
            }
        }
        // A single notify after the loop redraws the list once for the whole batch.
        adapter.notifyDataSetChanged();
    }
    /**
     * Total number of matches the server reported in the latest region search; pageTotal is
     * derived from it.
     */
    int totalCount=0;

    /**
     * Set in SearchRegionTask to baseCount plus totalCount; baseCount starts at 0.
     */
    int resultCount=0;
    int baseCount=0;


    /******************************** 标题栏 *******************************/
    protected TextView titleMiddle;
    protected ImageView titleLeft;
    protected ImageView titleRight1;
    protected ImageView titleRight2;
    protected ImageView titleRight3;

    /******************************* 基本控件 ******************************/
    protected TextView countText;

    protected CheckBox selectCheckBox;
    private RelativeLayout searchNetworkDataLayout;
    private Button searchNetworkDataButton;
    private ProgressBar searchNetworkDataProgress;


    /****************************** 添加功能控件 ****************************/
    protected PullToRefreshSwipeMenuListView listView;

    protected ImageView deleteImage;

    protected ImageView vaccineImage;
    private AnimalOwnerAdapter adapter;

    // 标题栏原本文字
    String originalTitle;
    /**
     * Owner passed in as JSON under the "XdrUser" extra; when present, its phone number drives the
     * phone query and it is handed on to the search screen.
     */
    private TAnimalOwnerNew xdrUser;
    /**
     * Owner most recently returned by the add/edit screen; after a successful upload the handler
     * puts this same object into owners and the database.
     */
    private TAnimalOwnerNew currentOwner;
    /**
     * Owner passed in under the Serializable "TAO" extra; finishWithResult checks whether its row
     * still exists.
     */
    private TAnimalOwnerNew selectedOwner;


    /**
     * Query for rows with status 1, the owners not soft-deleted; onCreate rebuilds it before
     * counting and listing.
     */
    private QueryBuilder<TAnimalOwnerNew> queryBuilder;
    /**
     * Rows the adapter was constructed with; new rows reach the screen through this list or
     * through adapter.getOwners().
     */
    private ArrayList<TAnimalOwnerNew> owners=new ArrayList<>();
    /**
     * Sorted status-1 rows not yet shown; onLoadMore drains it ten at a time.
     */
    private ArrayList<TAnimalOwnerNew> pendingOwners = new ArrayList<>();
    private boolean selectMode = false;
    /**
     * Running count of owners: it starts as the status-1 row count, rises on add, scan and search
     * results and falls on delete.
     */
    private int listCount;
    /**
     * Used only to turn the server total into pageTotal.
     */
    private int pageSize = 10;
    /**
     * 1-based page number sent with each region search; it advances after a page returns rows.
     */
    private int pageIndex = 1;
    /**
     * regionType, name and tel are sent as filters with every region search request.
     */
    private int regionType;
    private String name;
    private String tel;
    private int selectAction = 0;
    private int newUserFlag;
    private int initialCount = 0;
    private int pageTotal=0;

    /**
     * Written by SearchRegionTask on its background thread each time a search runs.
     */
    String regionId;

    /**
     * Ids passed as idList in each region search request.
     */
    private List<Integer> idList = new ArrayList<Integer>();
    /**
     * Set once the one-year sync has stored a row, and mirrored to the "isLoad" preference.
     */
    private boolean hasSynced = false;
    /**
     * Chosen in onCreate before initSwipeMenu runs; the edit/delete swipe menu is attached only
     * when it is true, which happens when no phone number was found.
     */
    private boolean showMenu=false;
    /**
     * Saved before an upload event is posted so the main-thread handler knows which row to replace
     * when the reply arrives.
     */
    private String pendingXdrId;
    private int pendingPosition;
    /**
     * Closes the screen. In select mode with a preselected owner, it first loads that owner's id
     * from the database, and if no row comes back it sets RESULT_OK with "Delete"=true so the
     * caller learns the owner is gone; otherwise no result is set here.
     */
    private void finishWithResult(){
        if(selectMode){
            if(selectedOwner!=null){
                TAnimalOwnerNew tao = DBUtil.getDaoSession().getTAnimalOwnerNewDao().load(selectedOwner.getId());
                if(tao == null){
                    Intent intent = new Intent();
                    intent.putExtra("Delete", true);
                    setResult(RESULT_OK, intent);
                }
            }
        }
        finish();
    }
    /**
     * Builds two swipe actions per row, a grey titled edit item and a red delete item with an
     * icon; the indexes 0 and 1 handled in onMenuItemClick follow this add order.
     */
    private void initSwipeMenu(){
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 创建“编辑”菜单
                SwipeMenuItem item
                        = new SwipeMenuItem(getApplicationContext());
                item.setBackground(new ColorDrawable(Color.rgb(201, 201,
                        206)));
                // 设置菜单的宽度
                item.setWidth(dpToPx(65));
                // 设置标题
                item.setTitle("编辑");
                // 设置标题的字体大小
                item.setTitleSize(18);
                // 设置标题的颜色
                item.setTitleColor(Color.WHITE);
                // 添加 菜单到 列表项中
                menu.addMenuItem(item);
                // 创建“删除”菜单
                SwipeMenuItem deleteItem
                        = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
                        37)));
                // 设置菜单的宽度
                deleteItem.setWidth(dpToPx(65));
                //设置图标
                deleteItem.setIcon(R.drawable.ic_delete);
                // 添加 菜单到 列表项中
                menu.addMenuItem(deleteItem);

            }
        };
        LogUtil.debug(logTag,"ShowFlag"+showMenu);
        // The creator is attached only when showMenu is true, so this method must run after
        // onCreate has set showMenu; the click listener below is set either way.
        if(showMenu){
            listView.setMenuCreator(creator);
        }
        // 添加或者修改动作
        listView.setOnMenuItemClickListener(new OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu,
                                   int index) {
                switch (index) {
                    case 0:
                        // Edit opens the add/edit screen with the row and its position. Add and
                        // edit share the titlebar_right1 request code, so onActivityResult tells
                        // them apart by that position extra.
                        Intent intent = new Intent(SelectAnimalOwnerActivity.this, AddAnimalOwnerActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("TAO", (Serializable) owners.get(position));
                        startActivityForResult(intent, R.id.titlebar_right1);
                        break;
                    case 1:
                        // Delete asks for confirmation first; cancelling or touching outside the
                        // dialog leaves the row unchanged.
                        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(
                                SelectAnimalOwnerActivity.this);
                        deleteBuilder.setMessage("确认刪除该畜主吗？");
                        deleteBuilder.setNegativeButton("取消", null);
                        deleteBuilder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The owner is marked with status 0, which is a soft
                                        // delete: the status-1 query no longer returns it. The
                                        // database is updated for every deleted row, including
                                        // the last one.
                                        owners.get(position).setStatus(0);
                                        Log.d("lzx---》",""+position);
                                        Log.d("lzx---》","listcount_all"+listCount);
                                        if (owners.size()>0){
                                            DBUtil.getDaoSession().getTAnimalOwnerNewDao().update(owners.get(position));
                                        }

                                        Log.d("lzx---》",""+position);
                                        // The row leaves the shown list only after its new status
                                        // has been written to the database.
                                        owners.remove(position);
                                        adapter.notifyDataSetChanged();
                                        listCount--;
                                        Log.d("lzx---》","listcount"+listCount);
                                        // Counts at or below zero are shown as 0; e.g. listCount 0
                                        // becomes -1 after a delete and the text still reads 0.
                                        if(listCount>0) {
                                            updateCountText(listCount, "畜主信息");
                                        }
                                        else{
                                            updateCountText(0, "畜主信息");
                                        }
                                    }

                                });
                        AlertDialog deleteDialog = deleteBuilder.create();
                        deleteDialog.setCanceledOnTouchOutside(true);
                        deleteDialog.show();
                        break;
                }
            }
        });

    }

    // 根据DPI转换
    private int dpToPx(int dp) {
        // Converts density-independent pixels to pixels for this screen; e.g. 65 dp at density 2.0
        // gives 130 px, truncated by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Looks up the title bar and list widgets. The back-arrow listener set here is replaced in
     * onCreate by one that calls finishWithResult, and the network-search button starts a region
     * search.
     */
    private void initTitleBar() {
        titleLeft = (ImageView) findViewById(R.id.titlebar_left);
        titleLeft.setImageResource(R.drawable.title_back);
        titleLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SelectAnimalOwnerActivity.this.finish();
            }
        });
        titleMiddle = (TextView) findViewById(R.id.titlebar_middle);
        titleRight1 = (ImageView) findViewById(R.id.titlebar_right1);
        titleRight2 = (ImageView) findViewById(R.id.titlebar_right2);
        titleRight3 = (ImageView) findViewById(R.id.titlebar_right3);
        countText = (TextView) findViewById(R.id.select_num_tv);
        listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.select_lv);
        selectCheckBox = (CheckBox) findViewById(R.id.select_cb);
        searchNetworkDataLayout = (RelativeLayout) findViewById(R.id.search_network_data_rl);
        searchNetworkDataButton = (Button) findViewById(R.id.search_network_data_btn);
        searchNetworkDataProgress = (ProgressBar) findViewById(R.id.search_network_data_pb);
        searchNetworkDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNetworkData();
            }
        });
        deleteImage = (ImageView) findViewById(R.id.select_del);
        vaccineImage = (ImageView) findViewById(R.id.select_vaccine);
    }

    /**
     * Opens the owner search screen with request code titlebar_right3; onActivityResult reads the
     * chosen owners from its "Data" extra.
     */
    private void onSearchClick(View v){
        Intent intent = new Intent(this, SearchAnimalOwnerActivity.class);
        intent.putExtra("XdrUser", xdrUser);
        startActivityForResult(intent, R.id.titlebar_right3);
    }

    /**
     * Opens the add screen without a position, so the result comes back with position -1 and is
     * treated as a new owner.
     */
    private void onAddClick(View v){
        Intent addIntent = new Intent(this, AddAnimalOwnerActivity.class);
        startActivityForResult(addIntent, R.id.titlebar_right1);
    }


    @Override
    public void searchNetworkData(){
        // Swaps the search button for a progress bar; SearchRegionTask hides the bar again and
        // decides whether the button returns.
        searchNetworkDataButton.setVisibility(View.GONE);
        searchNetworkDataProgress.setVisibility(View.VISIBLE);
        new SearchRegionTask().execute();
    }
    /**
     * QR scanning uses request code titlebar_right2, and the decoded text comes back in the
     * "result" extra.
     */
    public void startScan(){
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, R.id.titlebar_right2);
    }

    /* 更新计数文字 */
    public void updateCountText(int count, String str) {
        // E.g. count 12 with "畜主信息" yields 共 <font color=red>12</font> 位畜主信息, which Html.fromHtml
        // renders with the number in red.
        String text = String.format("共 <font color=red>%d</font> 位%s", count, str);
        countText.setText(Html.fromHtml(text));
    }
            /**
             * 第一次安装时从数据文件中拷贝数据库文件
             */


    public void initData(){
        // Copies the bundled database file once, on a worker thread. The "isfirst2" flag is
        // cleared only after copyDataBase returns, so a copy cut short runs again on the next
        // launch. onCreate queries the database right after calling this, without waiting for the
        // thread.
        if (AppState.getInstance().prefs.getBoolean("App", "isfirst2", true)) {
            new Thread() {
                public void run() {
                    DBUtil.copyDataBase(AppState.getInstance().getContext());
                    AppState.getInstance().prefs.putBoolean("App", "isfirst2", false);
                }

            }.start();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.d(logTag, "onActivityResult requestCode="+requestCode+",resultCode="+resultCode);
        // Only RESULT_OK results are handled. The request code names the screen that returned:
        // titlebar_right2 is the scan, titlebar_right3 the search, titlebar_right1 add or edit.
        if(resultCode== RESULT_OK){
            if(requestCode==R.id.titlebar_right2){
                //扫描二维码
                String result = data.getStringExtra("result");
                // An empty scan result is ignored; otherwise the device vibrates and the text is
                // sent as the GUID to look up one owner.
                if(!TextUtils.isEmpty(result)){
                    QueryXdrGUIDBean queryXdrGUIDBean = new QueryXdrGUIDBean();
                    queryXdrGUIDBean.setGuid(result);
                    VibrateUtil.vibrate2(this,300);
                    new QueryGuidTask().execute(queryXdrGUIDBean);
                }
            }else if(requestCode==R.id.titlebar_right3){
                LogUtil.debug("Lzx---->","titlebar_right3");
                ArrayList<TAnimalOwnerNew> search_list =(ArrayList<TAnimalOwnerNew>)data.getSerializableExtra("Data");
                // Drops each search result whose xdrid matches an owner already in the adapter
                // list and marks it status 1 first; e.g. results with ids 5 and 7 against a list
                // holding 7 leave only 5.
                for(Iterator<TAnimalOwnerNew> it = search_list.iterator(); it.hasNext();){
                    TAnimalOwnerNew tao = it.next();
                    tao.setStatus(1);
                    for(int k = 0;k<adapter.getOwners().size();k++){
                        if(adapter.getOwners().get(k).getXdrid()  == tao.getXdrid()){
                            // Removing through the iterator keeps the outer loop valid; break ends
                            // the inner scan after the first match.
                            it.remove();
                            break;
                        }
                    }
                }
                // Adds one to listCount per remaining result, the same as adding
                // search_list.size().
                for (int i=0;i<search_list.size();i++){
                    listCount+=1;
                }
                if(search_list.size()>0){
                    // New results are stored in one transaction before they are shown; the count
                    // text here uses the adapter list size rather than listCount.
                    DBUtil.getDaoSession().getTAnimalOwnerNewDao().insertOrReplaceInTx(search_list);
                    adapter.getOwners().addAll(search_list);
                    LogUtil.debug("Lzx---->","添加畜主返回的listcount"+listCount);
                    updateCountText(adapter.getOwners().size(), "畜主信息");

                    adapter.notifyDataSetChanged();
                }

            }else if(requestCode == R.id.titlebar_right1){
                // Add and edit both return the owner under "TAO" with the position that was sent;
                // the add screen was given none, so -1 marks a new owner.
                currentOwner = (TAnimalOwnerNew) data.getSerializableExtra("TAO");
                int position = data.getIntExtra("position", -1);
                LogUtil.debug("Lzx---->","querytao"+currentOwner);
                // A new owner goes to the top of the list and into the database, the count rises
                // by one and the network-search prompt is hidden.
                if(position == -1){
                    //添加
                    searchNetworkDataLayout.setVisibility(View.GONE);
                    owners.add(0,currentOwner);
                    DBUtil.getDaoSession().getTAnimalOwnerNewDao().insertOrReplace(currentOwner);

                    updateCountText(++listCount, "畜主信息");
                    LogUtil.debug("Lzx---->","添加畜主返回的listcount"+listCount);
                }else{
                    //编辑
                    if(currentOwner.getXdrid() > Integer.MAX_VALUE){
                        owners.remove(position);
                        owners.add(position, currentOwner);
                        DBUtil.getDaoSession().getTAnimalOwnerNewDao().update(currentOwner);
                    }else{
                        // Any other edit is uploaded: the owner is copied into a one-element
                        // RegionXdr list, stamped with the current time in yyyy-MM-dd HH:mm:ss.SSS
                        // form.
                        showLoading("正在上传畜主信息，请稍等...");
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        List<RegionXdr> list = new ArrayList<RegionXdr>();
                        RegionXdr xdr = new RegionXdr();
                        xdr.setType(currentOwner.getType());
                        xdr.setXdrId((int)currentOwner.getXdrid());
                        xdr.setName(currentOwner.getName());
                        xdr.setIdNo(currentOwner.getIdno());
                        xdr.setRegionId((int)currentOwner.getRegionid());
                        xdr.setShortName(currentOwner.getRegionname());
                        xdr.setTel(currentOwner.getTel());
                        xdr.setAddr(currentOwner.getAddress());
                        xdr.setLongitude(currentOwner.getLongitude());
                        xdr.setLatitude(currentOwner.getLatitude());
                        // The photo is read from the "xdrphoto" preferences under the owner's
                        // xdrid, defaulting to empty.
                        xdr.setImg(AppState.getInstance().prefs.getString("xdrphoto", currentOwner.getXdrid()+"", ""));
                        xdr.setModified(df.format(new Date()));
                        list.add(xdr);
                        EditRegionXdrRequestBean editRegionXdrRequestBean = new EditRegionXdrRequestBean();
                        // The logged-in user id is stored as a long and narrowed to int for the
                        // request.
                        editRegionXdrRequestBean.setUserId((int) AppState.getInstance().prefs.getLong("App", "UserID", 0L));
                        editRegionXdrRequestBean.setToken("edit");
                        editRegionXdrRequestBean.setList(list);
                        // Position and id are saved before posting because handler processes the
                        // reply later and replaces the row at pendingPosition with currentOwner.
                        pendingPosition = position;
                        pendingXdrId = currentOwner.getXdrid()+"";
                        EventBus.getDefault().post(new EditXdrEvent(editRegionXdrRequestBean));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_owner);
        AppState.getInstance().prefs.getBoolean("App", "isLoad", false);
        // NewUser 0 marks a first login. deleSQL runs here and again further down, where the flag
        // is set to 1 and the one-year sync starts if no phone number is found.
        newUserFlag = AppState.getInstance().prefs.getInt("App", "NewUser", 0);
        LogUtil.debug("lzx---》","是否是新用户登录"+newUserFlag);
        if( newUserFlag== 0){  //是新用户登录
            queryBuilder = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Status.eq(1));
            DBUtil.deleSQL();
        }
        // Order matters: the database copy is started, widgets are looked up and the activity is
        // registered with EventBus before any upload event can be posted.
        initData();
        initTitleBar();
        EventBus.getDefault().register(this);
        // 标识是否为选择畜主模式
        selectMode = getIntent().getBooleanExtra("isSelect", false);
        // 传入的畜主用户信息（JSON）
        String xdrUserStr = getIntent().getStringExtra("XdrUser");
        // 传入的登录用户信息（JSON）
        String autoSelectUserJson = getIntent().getStringExtra("OtherUser");

        if(xdrUserStr != null){
            xdrUser = (TAnimalOwnerNew) JsonUtil.fromJson(xdrUserStr, TAnimalOwnerNew.class);
        }
        selectedOwner = (TAnimalOwnerNew)getIntent().getSerializableExtra("TAO");

        // The status-1 rows are counted and listed once, and the count seeds both initialCount and
        // listCount.
        queryBuilder = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Status.eq(1));
        initialCount=listCount= (int)queryBuilder.count();
        pendingOwners = (ArrayList<TAnimalOwnerNew>) queryBuilder.list();
        Log.d("lzx---》","查询的数据"+pendingOwners.toString());
        Log.d("lzx---》","listcount"+listCount);
        // Sorted by TAnimalOwnerNew's own ordering before paging.
        Collections.sort(pendingOwners);
        // With ten or fewer rows, owners takes the whole list and load-more is closed; otherwise
        // the first ten move to owners and the rest wait in pendingOwners. E.g. with 15 rows, 10
        // are shown and 5 wait.
        if(initialCount<=10){
            owners=pendingOwners;
            listView.setLoadMoreState(true, 4);
        }
        else {
            for (int i = 0; i < 10; i += 1) {
                owners.add(pendingOwners.remove(0));
            }
        }
        originalTitle = titleMiddle.getText().toString();
        // Replaces the plain finish set in initTitleBar so the back arrow also reports a deleted
        // preselected owner.
        titleLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // The add button is hidden and scan and search are shown, though a phone query further
        // down hides them again.
        titleRight1.setVisibility(View.INVISIBLE);
        titleRight2.setVisibility(View.VISIBLE);
        titleRight3.setVisibility(View.VISIBLE);
        titleRight1.setImageResource(R.drawable.title_add);
        titleRight2.setImageResource(R.drawable.icon_qr_code);
        titleRight3.setImageResource(R.drawable.icon_search);
        titleRight2.setOnClickListener(new View.OnClickListener() {
            // Scanning starts only when PermissionX reports the camera permission granted;
            // otherwise a toast asks the user to enable it.
            private void callback(boolean allGranted, List<String> grantedList, List<String> deniedList){
                if(allGranted){
                    startScan();
                }else{
                    ToastUtil.showShort(SelectAnimalOwnerActivity.this, "请打开相机权限在进行扫描！");
                }
            }
            @Override
            public void onClick(View v) {
                PermissionX.init(SelectAnimalOwnerActivity.this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList)->callback(allGranted, grantedList, deniedList));
            }
        });
        titleRight3.setOnClickListener(v -> onSearchClick(v));
        titleRight1.setOnClickListener(v -> onAddClick(v));
        listView.setXListViewListener(this);
        listView.setOnScrollListener(this);
        // Pull-to-refresh is off, matching the empty onRefresh; pull-up load-more drives
        // onLoadMore.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        if(owners == null){
            owners = new ArrayList<TAnimalOwnerNew>();
        }
        adapter = new AnimalOwnerAdapter(this, owners);
        listView.setAdapter(adapter);
        updateCountText(initialCount, "畜主信息");
        // In select mode, tapping a row returns that owner as JSON plus the raw position and
        // closes the screen.
        if(selectMode){
            titleMiddle.setText("选择畜主");
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Intent intent = new Intent();
                    // The tapped position is treated as one past the owners index, hence
                    // position-1.
                    intent.putExtra("TAO", JsonUtil.toJson(owners.get(position-1), TAnimalOwnerNew.class));
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    // Runs only when selectAction is 1. Every stored row with the same ID number
                    // is deleted, then the chosen owner is written back with status 1, leaving one
                    // active row for that ID number.
                    if(1 == selectAction){
                        String idno = owners.get(position-1).getIdno();
                        List<TAnimalOwnerNew> list = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Idno.eq(idno)).list();
                        if(list.size() != 0){
                            for(TAnimalOwnerNew tao : list){
                                DBUtil.getDaoSession().getTAnimalOwnerNewDao().delete(tao);
                            }
                        }
                        owners.get(position-1).setStatus(1);
                        DBUtil.getDaoSession().getTAnimalOwnerNewDao().insertOrReplace(owners.get(position-1));

                        List<TAnimalOwnerNew> owner_status=DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Status.eq(1)).list();
                        Log.d("lzx---》","list"+owner_status.toString());
                    }
                    finish();



                }
            });
        }else{
            titleMiddle.setText("畜主信息管理");
        }

        // Picks a phone number from the passed owner, or else from the stored "XdrUser"
        // preference, unless "OtherUser" JSON was passed. That JSON's user is saved and its id
        // becomes the stored UserID.
        String xdrTel = null;
        if(xdrUser != null){
            xdrTel = xdrUser.getTel();
        }else{
            String xdrUserJson = AppState.getInstance().prefs.getString("App", "XdrUser", "");
            if(!TextUtils.isEmpty(xdrUserJson) && autoSelectUserJson == null){
                xdrTel = ((TAnimalOwnerNew) JsonUtil.fromJson(xdrUserJson, TAnimalOwnerNew.class)).getTel();
            }
            if(autoSelectUserJson != null){
                TUser user = (TUser) JsonUtil.fromJson(autoSelectUserJson, TUser.class);
                DBUtil.getDaoSession().getTUserDao().insertOrReplace(user);
                AppState.getInstance().prefs.putLong("App", "UserID", user.getId());
            }
        }
        // With a phone number, the list is filled by a phone query for page 1 at 20 per page, and
        // scan, search and the swipe menu are turned off.
        if(!TextUtils.isEmpty(xdrTel)){
            QueryXdrBean requestBean = new QueryXdrBean();
            requestBean.setPhone(xdrTel);
            requestBean.setPageNo(1);
            requestBean.setPageCount(20);
            showLoading("正在加载中...");
            new QueryPhoneTask().execute(requestBean);
            titleRight2.setVisibility(View.INVISIBLE);
            titleRight3.setVisibility(View.INVISIBLE);
            showMenu=false;
            LogUtil.debug("lzx----->","111111111");

        }
        else{
            // Without a phone number, scan, search and the swipe menu are enabled. On a first
            // login the table is cleared, NewUser is set to 1 and the one-year records are loaded.
            titleRight2.setVisibility(View.VISIBLE);
            titleRight3.setVisibility(View.VISIBLE);
            showMenu=true;
            LogUtil.debug("lzx----->","22222222");
            LogUtil.debug("lzx---》","是否是新用户登录"+AppState.getInstance().prefs.getInt("App", "NewUser", 0));
            if(newUserFlag == 0){
                DBUtil.deleSQL();
                AppState.getInstance().prefs.putInt("App", "NewUser", 1);
                showLoading("正在加载中...");
                new LoadYearXdrTask().execute();
            }


        }
        // Runs last so that it sees the showMenu value chosen above.
        initSwipeMenu();


    }
    /**
     * Looks up one owner by the scanned GUID. Any exception during the request yields null, which
     * shows the error toast.
     */
    private class QueryGuidTask extends AsyncTask<QueryXdrGUIDBean, Integer, QueryXdrGUIDResponse>{

        @Override
        protected QueryXdrGUIDResponse doInBackground(QueryXdrGUIDBean... params) {
            try {
                QueryXdrGUIDRequest request = new QueryXdrGUIDRequest(params[0]);
                return request.getResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(QueryXdrGUIDResponse response) {
            if(response == null){
                ToastUtil.showShort(SelectAnimalOwnerActivity.this, getResources().getString(R.string.search_animal_owner_result_error));
                return;
            }
            // This server message means no match and is shown as it stands.
            if(response.getMessage().equals("查无此相对人记录")){
                ToastUtil.showShort(SelectAnimalOwnerActivity.this, response.getMessage());
            }else {
                if (response.getXdrInfo() == null) {
                    ToastUtil.showShort(SelectAnimalOwnerActivity.this, getResources().getString(R.string.search_animal_owner_result_error));
                } else if (!adapter.getOwners().contains(response.getXdrInfo())) {
                    response.getXdrInfo().setStatus(1);
                    DBUtil.getDaoSession().getTAnimalOwnerNewDao().insertOrReplaceInTx(response.getXdrInfo());
                    adapter.getOwners().add(response.getXdrInfo());
                    listCount++;
                    updateCountText(adapter.getOwners().size(), "畜主信息");
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(SelectAnimalOwnerActivity.this, getResources().getString(R.string.search_animal_owner_has_added));
                }
            }
        }
    }

    /**
     * Loads owners for a phone number. Results already in the list by xdrid are dropped and the
     * rest appended to the adapter list without being written to the database.
     */
    private class QueryPhoneTask extends AsyncTask<QueryXdrBean, Integer, QueryXdrResponse>{

        @Override
        protected QueryXdrResponse doInBackground(QueryXdrBean... params) {
            try {
                QueryXdrRequest request = new QueryXdrRequest(params[0]);
                return request.getResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(QueryXdrResponse response) {
            dismissLoading();
            if(response !=null && response.getXdrList() != null && response.getXdrList().size() > 0){
                for(int i = 0;i<response.getXdrList().size();i++)
                {
                    TAnimalOwnerNew tao = response.getXdrList().get(i);
                    tao.setStatus(1);
                    for(int j = 0;j<adapter.getOwners().size();j++) {
                        if (adapter.getOwners().get(j).getXdrid() == tao.getXdrid()) {
                            // The i-- after removing keeps the next element, which has shifted
                            // into slot i, from being skipped.
                            response.getXdrList().remove(i);
                            i--;
                            break;
                        }
                    }
                }
                if(response.getXdrList().size() > 0){
                    adapter.getOwners().addAll(response.getXdrList());
                    adapter.notifyDataSetChanged();
                }
                // The count text shows the adapter list size even when nothing new was added.
                updateCountText(adapter.getOwners().size(), "畜主信息");
            }else{
                ToastUtil.showShort(SelectAnimalOwnerActivity.this, getResources().getString(R.string.search_animal_owner_result_error));
            }
        }
    }
    /**
     * Region search: requests one page of owners for the user's region with the current filters
     * and pageIndex, then stores the new ones and updates paging and the count.
     */
    private class SearchRegionTask extends AsyncTask<Void, Integer, AnimalOwnerData> {

        @Override
        protected AnimalOwnerData doInBackground(Void... params) {
            try {
                RegionXdrsRequestBean request = new RegionXdrsRequestBean();
                request.setType(regionType);
                // The region id comes from the stored user record for the saved UserID; if that
                // lookup throws, the task returns null and the failure dialog is shown.
                regionId = String.valueOf(DBUtil.getDaoSession().getTUserDao().load(AppState.getInstance().prefs.getLong("App", "UserID", 0L)).getRegionid());
                request.setRegionId(Integer.parseInt(regionId));
                request.setName(name);
                request.setTel(tel);
                request.setIdList(idList);
                request.setIndex(pageIndex);
                request.setToken("query");
                Gson gson = new Gson();
                String json = gson.toJson(request);
                // The request goes out as Gson JSON, and GetRegionXdrsResponseData returns the
                // parsed reply.
                GetRegionXdrsResponseData responseData = new GetRegionXdrsResponseData(json);
                return responseData.getResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(AnimalOwnerData result) {
            dismissLoading();
            // Result code 0 means success; anything else, or null, shows a dialog and brings back
            // the search button.
            if(result != null && result.getResult() == 0){
                List<GetRegionXdrs> list = result.getList();
                totalCount = result.getTotal();
                if(totalCount == 0){
                    ToastUtil.showShort(SelectAnimalOwnerActivity.this, "没有检索到相关畜主信息");
                }
                // Ceiling division: a total of 25 with page size 10 gives 2 + 1 = 3 pages, and a
                // total of 20 gives 2.
                pageTotal = (int)totalCount / pageSize + ((totalCount % pageSize == 0) ? 0 : 1);
                if(list != null && list.size() > 0){
                    for(GetRegionXdrs tXdr : list){
                        // Only owners whose xdrid is not yet in the database are built, shown and
                        // inserted, so an xdrid already stored is not inserted again.
                        long count = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(tXdr.getXdrId())).count();
                        if(count <= 0){
                            String imgPath = "";
                            if(!TextUtils.isEmpty(tXdr.getImgName())){
                                // The image path is AppConfig.token, then "/", then the server
                                // image name; without a name it stays empty.
                                imgPath = AppConfig.token + "/" + tXdr.getImgName();
                            }
                            TAnimalOwnerNew newTAO = new TAnimalOwnerNew(Long.valueOf(tXdr.getXdrId()), tXdr.getType(),
                                    tXdr.getName(), tXdr.getIdNo(), tXdr.getTel(), tXdr.getRegionId().longValue(), tXdr.getShortName(),
                                    tXdr.getModified(), 1, tXdr.getAddr(), tXdr.getLongitude(), tXdr.getLatitude(),
                                    imgPath, "", "");
                            owners.add(newTAO);
                            DBUtil.getDaoSession().getTAnimalOwnerNewDao().insert(newTAO);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // When the page just loaded is the last one, a completion toast appears;
                    // pageIndex advances only when a page returned rows.
                    if(pageIndex>=pageTotal){
                            ToastUtil.showShort(SelectAnimalOwnerActivity.this,"检索完成");                        
                    }
                    pageIndex++;
                }
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectAnimalOwnerActivity.this);
                builder.setMessage("检索畜主信息失败");
                builder.setPositiveButton("确定", null);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                searchNetworkDataButton.setVisibility(View.VISIBLE);
           }
           searchNetworkDataProgress.setVisibility(View.GONE);
           // The displayed total becomes baseCount plus the server total and also replaces
           // listCount. At five or fewer the search prompt and button stay visible: a total of 3
           // shows them, while 12 hides the button.
           resultCount=listCount=baseCount+totalCount;
           if(resultCount<=5){
               searchNetworkDataLayout.setVisibility(View.VISIBLE);
               searchNetworkDataButton.setVisibility(View.VISIBLE);
           }else {
               searchNetworkDataButton.setVisibility(View.GONE);
           }

           updateCountText(resultCount, "畜主信息");
        }

        @Override
        protected void onPreExecute() {
            // The loader shown here is dismissed first thing in onPostExecute, whatever the
            // outcome.
            showLoading("正在检索畜主信息，请稍等...");
        }
    }
            //获取新用户登录畜主一年内的数据
            private class LoadYearXdrTask extends AsyncTask<Void, Integer, QueryXdrResponse> {
                @Override
                protected QueryXdrResponse doInBackground(Void... params) {
                    // One-year sync for a first login asks the server for owners tied to the
                    // stored UserID; any exception yields null, and onPostExecute then only
                    // dismisses the loader.
                    try {
                        long userId = AppState.getInstance().prefs.getLong("App", "UserID", 0L);
                        QueryXdrOneYearRequest queryXdrOneYearRequest = new QueryXdrOneYearRequest(String.valueOf(userId));
                        return queryXdrOneYearRequest.getResult();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPreExecute() {

                }

                @Override
                protected void onPostExecute(QueryXdrResponse queryXdrResponse) {
                    dismissLoading();
                    // Only a code-0 reply with a non-empty list is used.
                    if (queryXdrResponse != null && (queryXdrResponse.getCode()) == 0 && (queryXdrResponse.getXdrList() != null) && (queryXdrResponse.getXdrList().size() > 0 )) {
                        if (queryXdrResponse.getXdrList().size() > 0) {
                            // Owners are shown first, then each is marked status 1 and stored with
                            // insertOrReplace, so a stored row with the same key is overwritten.
                            adapter.getOwners().addAll(queryXdrResponse.getXdrList());
                            adapter.notifyDataSetChanged();
                        }
                        updateCountText(adapter.getOwners().size(), "畜主信息");
                        for (TAnimalOwnerNew tAnimalOwnerNew : queryXdrResponse.getXdrList()) {
                            tAnimalOwnerNew.setStatus(1);
                            LogUtil.debug("lzx-----》"," tAnimalOwnerNew"+tAnimalOwnerNew.toString());

                            DBUtil.getDaoSession().getTAnimalOwnerNewDao().insertOrReplace(tAnimalOwnerNew);
                            // The "isLoad" preference becomes true as soon as one row has been
                            // stored.
                            hasSynced = true;
                            AppState.getInstance().prefs.putBoolean("App", "isLoad", hasSynced);
                        }
                        List<TAnimalOwnerNew> list = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Status.eq(1)).list();
                        LogUtil.debug("lzx-----》"," list "+" size"+list.size());

                    }

                }
            }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops with the last row visible, the network-search prompt and button
        // appear; otherwise the prompt is hidden.
        if(scrollState == SCROLL_STATE_IDLE){
            if(listView.getLastVisiblePosition() == listView.getCount()-1){
                searchNetworkDataLayout.setVisibility(View.VISIBLE);
                searchNetworkDataButton.setVisibility(View.VISIBLE);
            }else{
                searchNetworkDataLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key runs finishWithResult before the default handling so that a deleted
        // preselected owner is reported.
        if(KeyEvent.KEYCODE_BACK==keyCode){
            finishWithResult();
        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * This runs off the main thread because of ThreadMode.BACKGROUND, so the upload it performs
     * does not block the UI. The reply is passed through the handler: what 0 carries the result
     * bean and what 1 signals an exception.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDataSynEvent(EditXdrEvent event) {
        // Created before the try so the finally block can send it in every case; on an exception
        // it carries what 1 and no object.
        Message msg = new Message();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(event.bean);
            EditRegionXdrInfoResonseData responseData = new EditRegionXdrInfoResonseData(json);
            EditRegionXdrReponseBean result = responseData.getResult();
            msg.what = 0;
            msg.obj = result;
        } catch (Exception e) {
            msg.what = 1;
            e.printStackTrace();
        }finally {
            handler.sendMessage(msg);
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage runs on the main looper and may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    dismissLoading();
                    EditRegionXdrReponseBean result = (EditRegionXdrReponseBean) msg.obj;
                    // On success the edited owner replaces the row at pendingPosition. A returned
                    // image name becomes its image path before the database update, and since the
                    // list holds the same object, the new path shows there too.
                    if(result.getResult() == 0){
                        ToastUtil.showShort(SelectAnimalOwnerActivity.this, "上传成功");
                        owners.remove(pendingPosition);
                        owners.add(pendingPosition, currentOwner);
                        adapter.notifyDataSetChanged();
                        if(!TextUtils.isEmpty(((EditXdrReponse) result.getList().get(0)).getImgName())){
                            String imgPath = AppConfig.token + "/" + ((EditXdrReponse) result.getList().get(0)).getImgName();
                            currentOwner.setImgdata(imgPath);
                        }
                        DBUtil.getDaoSession().getTAnimalOwnerNewDao().update(currentOwner);
                    }else{
                        // A non-zero result shows the server message and leaves the list and the
                        // database as they were.
                        ToastUtil.showShort(SelectAnimalOwnerActivity.this, result.getMessage());
                    }
                    break;
                }
                case 1:
                    dismissLoading();
                    // An exception during the upload shows a dialog that must be dismissed with
                    // its button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectAnimalOwnerActivity.this);
                    builder.setMessage("上传畜主信息失败");
                    builder.setPositiveButton("确定", null);
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;

                default:
                    break;
            }
        };
    };

    /**
     * Carries the edit request to onDataSynEvent through EventBus; as an inner class, its private
     * bean is read directly by the subscriber.
     */
    public class EditXdrEvent{
        private EditRegionXdrRequestBean bean;
        public EditXdrEvent(EditRegionXdrRequestBean bean){
            this.bean = bean;
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering from EventBus balances the register call in onCreate, so the destroyed
        // activity receives no further upload events.
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
