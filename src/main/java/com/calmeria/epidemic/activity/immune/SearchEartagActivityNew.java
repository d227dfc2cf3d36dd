/*
 * Shows one animal's recent immunization records for an owner and lets the user pick ear tag
 * numbers to return to the calling screen. Offline, rows come from the local database tables,
 * limited to the last year. Online, a StartSearchEvent moves the server query to an EventBus
 * background thread, which fills the shared dataList and posts a RefreshEvent back to the main
 * thread to attach the adapter. Both paths build each row as a map with the same keys and hand the
 * list to EartagSearchAdapter. onCreate must run initViews before initData, because initData uses
 * the views and loading dialog that initViews creates.
 */
package com.calmeria.epidemic.activity.immune;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.search.EartagSearchAdapter;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TEpsDao;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.scan.ui.ProgressHelper;
import com.calmeria.epidemic.util.JsonUtil;
import daltavex.calmeria.mobile.ui.NetworkUtils;
import com.calmeria.epidemic.net.bean.request.immune.QueryEarTag;
import com.calmeria.epidemic.net.bean.request.immune.QueryEartagRequest;
import com.calmeria.epidemic.net.bean.response.immune.QueryEartagBean;
import com.calmeria.epidemic.net.bean.response.immune.QueryEartagResponse;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择耳标
 *
 */
public class SearchEartagActivityNew extends BasicActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    private ListView listView; // 接种项目列表
    /**
     * Both ids come from intent extras and are 0 when an extra is missing. They filter the local
     * query and are narrowed to int for the server request.
     */
    private long animalId;
    private long animalOwnerId;
    private TEpsDao epsDao;
    private TImmuneDao immuneDao;
    private TImmuneDetailDao immuneDetailDao;
    /**
     * Created once, on the first non-empty load, around the same dataList instance, so later rows
     * land in the list it already holds.
     */
    private EartagSearchAdapter adapter;
    /**
     * One map per immunization record, with keys epc_name, immune_date, eartag_no_lst, eartag_cnt,
     * is_expand and is_checked. Stays null until a load path finds a record, and confirmSelection
     * treats null as nothing to choose.
     */
    private List<Map<String, Object>> dataList;
    /**
     * Confirm button; disabled until at least one record has been loaded.
     */
    private ImageView rightButton;
    private ProgressHelper loadingDialog;

    private void initData() {
        // Registered before the search is posted so this activity receives its own
        // StartSearchEvent and RefreshEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        animalId = this.getIntent().getLongExtra("AnimalId", 0L);
        animalOwnerId=this.getIntent().getLongExtra("AnimalOwnerId", 0L);
        String animal_owner_name = this.getIntent().getStringExtra("animal_owner_name");
        TextView owner_textview = (TextView) this.findViewById(R.id.animalowner_textview);
        owner_textview.setText(getString(R.string.animal_owner_name,animal_owner_name));
        String animal_name = this.getIntent().getStringExtra("AnimalName");
        TextView anmialtype_textview = (TextView) this.findViewById(R.id.animaltype_textview);
        anmialtype_textview.setText(animal_name);
        // 数据初始化
        immuneDao = DBUtil.getDaoSession().gettImmuneDao();
        immuneDetailDao = DBUtil.getDaoSession().gettImmuneDetailDao();
        epsDao = DBUtil.getDaoSession().getTEpsDao();

        if (!NetworkUtils.isNetworkConnected()) {
            // 离线模式,读取本地数据查询
            loadLocalEartags();
        }else{
            //从服务器查找数据集
            loadingDialog.show(getResources().getString(R.string.searching_eartag));
            // Posting hands the network call to getEartag on a background thread; the loading
            // dialog stays up until refreshUi dismisses it.
            EventBus.getDefault().post(new StartSearchEvent());
        }
    }

    /**
     * Shared exit for the back arrow, the confirm button and the back key. With tags selected it
     * returns them with RESULT_OK. With rows but no selection it asks before leaving. With no rows
     * it just finishes without setting a result, so the caller sees a canceled result.
     */
    private void confirmSelection(){
        if(dataList!=null && adapter!=null){
            if(adapter.getSelectedNos().size()>0){
                //传递耳标编号集合给调用页面
                Intent intent = new Intent();
                // putStringArrayListExtra takes an ArrayList, so the cast relies on getSelectedNos
                // returning one at runtime.
                intent.putStringArrayListExtra("select_eartag_list",(ArrayList<String>)adapter.getSelectedNos());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }else if(dataList!=null && dataList.size()>0){
                //提示未选中耳标编号
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.none_select_tip));
                // A null listener makes this button only close the dialog, keeping the user on
                // this screen.
                builder.setNegativeButton(getResources().getString(R.string.deviceC), null);
                // Leaving through this button sets no result, so the caller gets the default
                // canceled result.
                builder.setPositiveButton(getResources().getString(R.string.button_clear),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                SearchEartagActivityNew.this.finish();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }else{
                finish();
            }
        }else{
            // 没有查到任何数据时直接返回
            finish();
        }

    }


    /**
     * Wires the title bar and list and creates loadingDialog. Both title buttons get click
     * listeners here, but confirm starts disabled.
     */
    private void initViews() {
        ImageView backButton = (ImageView) this.findViewById(R.id.titlebar_left);
        backButton.setImageResource(R.drawable.title_back);
        backButton.setOnClickListener(this);
        TextView middleTextView = (TextView) this.findViewById(R.id.titlebar_middle);
        middleTextView.setText(getResources().getString(R.string.search_eartag));
        rightButton = (ImageView) this.findViewById(R.id.titlebar_right1);
        rightButton.setImageResource(R.drawable.title_ok);
        rightButton.setOnClickListener(this);
        rightButton.setEnabled(false);
        listView = (ListView) this.findViewById(R.id.select_lv);
        listView.setOnItemClickListener(this);
        loadingDialog = new ProgressHelper(this);
    }

    /**
     * Fills dataList from the local tables with this animal's and owner's immunizations dated
     * within the last year, newest first. Each row gets the name of the TEps whose Sid matches the
     * record's EpcId, plus its distinct ear tags. Any exception is printed and swallowed, and the
     * rows added before it are kept.
     */
    private void loadLocalEartags(){
        try{
            Calendar calendar = Calendar.getInstance();
            // The cutoff is one year before now, so a record from 13 months ago is skipped while
            // one from 11 months ago is kept.
            calendar.add(Calendar.YEAR,-1);
            long dateAfter = calendar.getTimeInMillis();
            List<TImmune> resultList = immuneDao.queryBuilder()
                    .where(TImmuneDao.Properties.ImmuneDate.ge(dateAfter),
                            TImmuneDao.Properties.AnimalId.eq(animalId),
                            TImmuneDao.Properties.AnimalOwnerId.eq(animalOwnerId))
                    .orderDesc(TImmuneDao.Properties.ImmuneDate)
                    .list();
            // With no matching record nothing changes: dataList and adapter stay null and confirm
            // stays disabled.
            if (resultList != null  && resultList.size() > 0) {
                rightButton.setEnabled(true);
                // An existing list is reused so rows are appended rather than replacing a list the
                // adapter may already hold.
                if(dataList == null)
                    dataList = new ArrayList<Map<String, Object>>();
                for (TImmune temObj : resultList
                ) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // unique() expects at most one TEps row per Sid.
                    TEps eps = epsDao.queryBuilder()
                            .where(TEpsDao.Properties.Sid.eq(temObj.getEpcId()))
                            .unique();
                    map.put("epc_name",eps.getName());
                    map.put("immune_date",temObj.getImmuneDate());
                    //查询每条记录的耳标
                    List<TImmuneDetail> details = immuneDetailDao.queryBuilder().where(TImmuneDetailDao.Properties.ImmuneId.eq(temObj.getId()))
                            .orderAsc(TImmuneDetailDao.Properties.EarTagNum)
                            .list();
                    List<String> eartagNos = new ArrayList<>();
                    //耳标去重
                    for (TImmuneDetail subObj:details) {
                        // Details arrive sorted by tag number and a contains check keeps the first
                        // of each repeat. For example, tags A, A, B give [A, B] and a count of 2.
                        if(!eartagNos.contains(subObj.getEarTagNum())){
                            eartagNos.add(subObj.getEarTagNum());
                        }
                    }
                    map.put("eartag_no_lst",eartagNos);
                    map.put("eartag_cnt",eartagNos.size());
                    // Both flags start false; onItemClick flips is_expand later.
                    map.put("is_expand",false);
                    map.put("is_checked",false);
                    dataList.add(map);
                }
                if(adapter == null){
                    adapter = new EartagSearchAdapter(dataList,this);
                    listView.setAdapter(adapter);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Toggles the clicked row's tag sublist. The flag is flipped in the row's map and the visible
     * row is updated at once, so a collapsed row shows its sublist with an up arrow and the map
     * matches what is shown.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        boolean bExpand = (boolean)dataList.get(position).get("is_expand");
        bExpand = !bExpand;
        view.findViewById(R.id.list_sub).setVisibility(bExpand ? View.VISIBLE:View.GONE);
        ((ImageView)view.findViewById(R.id.img_arrow)).setImageResource(bExpand ? R.drawable.arrow_up : R.drawable.arrow_down);
        dataList.get(position).put("is_expand",bExpand);
    }

    /**
     * Runs on an EventBus background thread because it makes a blocking network request. It posts
     * RefreshEvent 1 when records were added and 0 when the server returned none. It posts -1 on a
     * null response, a non-zero result code or any exception.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getEartag(StartSearchEvent event){
        try{
            QueryEarTag queryEarTag = new QueryEarTag();
            queryEarTag.setXdrId((int)animalOwnerId);
            queryEarTag.setAnimalId((int)animalId);
            //请求查询服务器端，返回耳标
            QueryEartagRequest request = new QueryEartagRequest(JsonUtil.toJson(queryEarTag,new TypeToken<QueryEarTag>() {}));
            QueryEartagResponse resp = request.getResult();
            if(resp!=null) {
                // A result code of 0 marks success; any other value is reported as a failed
                // search.
                if (resp.getResult() == 0) {
                    List<QueryEartagBean> eartagList = resp.getList();
                    if(eartagList!=null && eartagList.size()>0){
                        if(dataList == null){
                            dataList = new ArrayList<Map<String, Object>>();
                        }
                        for (QueryEartagBean eData: eartagList) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("epc_name",eData.getUserName());
                            // The count is the server list's size as given, with no
                            // de-duplication, unlike the local path.
                            map.put("eartag_cnt",eData.getEarTags().size());
                            // A new SimpleDateFormat is made on each pass because the class is not
                            // thread-safe; a date in any other pattern throws ParseException,
                            // which drops the remaining records and reports the search as failed.
                            map.put("immune_date",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(eData.getImmuned()).getTime());
                            // Copied into a fresh list so each row keeps its own tag list.
                            List<String> eartagNos = new ArrayList<>();
                            for(String eartag : eData.getEarTags()) {
                                eartagNos.add(eartag);
                            }
                            map.put("eartag_no_lst",eartagNos);
                            map.put("is_expand",false);
                            map.put("is_checked",false);
                            dataList.add(map);
                        }
                        // Rows are already in dataList; refreshUi attaches the adapter on the main
                        // thread.
                        EventBus.getDefault().post(new RefreshEvent(1));
                    }else {
                        EventBus.getDefault().post(new RefreshEvent(0));
                    }
                }else{
                    //查找失败
                    EventBus.getDefault().post(new RefreshEvent(-1));
                }
            }else{
                EventBus.getDefault().post(new RefreshEvent(-1));
            }

        }catch (Exception e){
            e.printStackTrace();
            EventBus.getDefault().post(new RefreshEvent(-1));
        }
    }

    /**
     * Runs on the main thread so it can touch views. -1 dismisses with the failure text. 1
     * dismisses, enables confirm and attaches the adapter if needed. 0 dismisses quietly and
     * leaves confirm disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUi(RefreshEvent event){
        if(event.result == -1){
            loadingDialog.dismiss(getResources().getString(R.string.search_failed));
        }else if(event.result == 1){
            loadingDialog.dismiss("");
            rightButton.setEnabled(true);
            if(adapter == null){
                adapter = new EartagSearchAdapter(dataList,this);
                listView.setAdapter(adapter);
            }
        }else{
            loadingDialog.dismiss("");
        }
    }

    /**
     * The back arrow and confirm both go through confirmSelection, so leaving follows the same
     * selection rules either way.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.titlebar_left) {
            confirmSelection();
        } else if(id == R.id.titlebar_right1){
            confirmSelection();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_eartag_new);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so EventBus stops holding and calling this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Carries the search outcome from getEartag to refreshUi; the outer class reads the private
     * result field directly.
     */
    public class RefreshEvent{
        private int result; //-1 fail;0:no data;1:data found

        public RefreshEvent(int result){
            this.result = result;
        }
    }

    /**
     * Carries no data; posting it only moves the search onto getEartag's background thread.
     */
    public class StartSearchEvent{
        public StartSearchEvent(){}
    }

    /**
     * The back key goes through the confirm button's click handler, so it behaves like confirming.
     * Returning true stops the default back handling from finishing the activity on its own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            rightButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
