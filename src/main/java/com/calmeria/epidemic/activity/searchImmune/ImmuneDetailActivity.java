/*
 * Shows the immunization details for the owner, Epc and animal ids carried by the
 * QueryImmuneInfoBean in the intent, grouped by ear tag in an expandable list. onCreate builds the
 * views, then the loading dialog, then runs initData, which fills the summary text views from the
 * bean and posts message 666. The handler loads the matching immune records and their detail rows,
 * buckets the details by ear tag into the lists the adapter was built over, and posts 888 to close
 * the dialog, refresh the list and expand the first group. Expanding any group collapses every
 * other one.
 */
package com.calmeria.epidemic.activity.searchImmune;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.ImmuneDetailExpandableAdapter;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.entity.QueryImmuneInfoBean;
import com.calmeria.epidemic.views.LoadingDialog;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 免疫档案详情
 */
public class ImmuneDetailActivity extends BasicActivity implements View.OnClickListener,
        ExpandableListView.OnGroupExpandListener {

    /**
     * Must exist before initData runs, because showLoading silently does nothing while this is
     * null.
     */
    private LoadingDialog loadingDialog;

    private ExpandableListView expandableListView;//免疫详情列表
    private ImmuneDetailExpandableAdapter immuneAdapter;

    private TImmuneDao immuneDao;
    private TImmuneDetailDao immuneDetailDao;//免疫详情表

    /**
     * Immune record id to that record's immune date, filled from the record query so each detail
     * row can be given its parent record's date.
     */
    private Map<Long, Long> immuneDateMap;
    /**
     * Detail rows keyed by ear tag number. Because this is a HashMap, the group order built from
     * it follows hash order, not tag or date order.
     */
    private Map<String, List<TImmuneDetail>> detailsByEarTag;
    /**
     * One single-entry map per group, from ear tag to its detail count; index i here matches index
     * i in groupChildren.
     */
    private List<Map<String, Integer>> groupHeaders;
    private List<List<TImmuneDetail>> groupChildren;

    private QueryImmuneInfoBean immuneInfo;
    /**
     * When earTag is non-empty, only details with that tag are loaded. currentEarTag only holds
     * the tag of the row being grouped in the handler loop.
     */
    private String earTag, currentEarTag;//从上个页面传过来的耳标号
    private String[] xdrTypes;
    private TAnimalOwnerNew animalOwner;//畜主


    private void initViews() {
        ImageView leftButton = (ImageView) findViewById(R.id.titlebar_left);
        leftButton.setImageResource(R.drawable.title_back);
        leftButton.setOnClickListener(this);


        TextView textView = (TextView) findViewById(R.id.titlebar_middle);//标题文字
        textView.setText(getResources().getString(R.string.immune_detail_title));

        expandableListView = (ExpandableListView) findViewById(R.id.immune_detail_explistview);


        // Lets onGroupExpand keep at most one group open.
        expandableListView.setOnGroupExpandListener(this);
    }

    /**
     * 隐藏等待
     */
    private void hideLoading() {
        // Does nothing if the dialog was never created or is already closed.
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 必须在onCreate里面初始化
     */
    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);// 可否 取消
    }


    /**
     * 展示等待
     */
    private void showLoading(String des) {
        // The isShowing check keeps a repeated call from resetting the progress and message of a
        // dialog that is already open.
        if ((loadingDialog != null) && !loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setProgress(0);
            loadingDialog.setMessage(des);
        }
    }

    private void initData() {
        xdrTypes = getResources().getStringArray(R.array.xdr_type);
        immuneDetailDao = DBUtil.getDaoSession().gettImmuneDetailDao();
        immuneDao = DBUtil.getDaoSession().gettImmuneDao();
        immuneDateMap = new HashMap<>();
        detailsByEarTag = new HashMap<>();
        groupHeaders = new ArrayList<>();
        groupChildren = new ArrayList<>();
        // The adapter is built over the still-empty lists. The handler later appends to these same
        // lists and calls notifyDataSetChanged rather than creating a new adapter.
        immuneAdapter = new ImmuneDetailExpandableAdapter(this, groupHeaders, groupChildren);
        expandableListView.setAdapter(immuneAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            immuneInfo = (QueryImmuneInfoBean) intent.getSerializableExtra("immune_info_detail");
            earTag = intent.getStringExtra("eartag");
            // Without a bean, nothing below runs: no summary, no loading dialog and no query. For
            // the owner type view, XdrType 1 picks the first xdr_type entry and any other value
            // picks the second.
            if (immuneInfo != null) {//显示通用信息
                ((TextView) findViewById(R.id.animalowner_name_textview)).
                        setText(getResources().getString(R.string.animal_owner_name_detail, immuneInfo.getXdrName()));
                ((TextView) findViewById(R.id.animalowner_type_textview)).
                        setText(immuneInfo.getXdrType() == 1 ? xdrTypes[0] : xdrTypes[1]);
                ((TextView) findViewById(R.id.animal_type_textview)).
                        setText(getResources().getString(R.string.animal_type, immuneInfo.getAnimalType()));
                ((TextView) findViewById(R.id.eartag_cnt_textview)).
                        setText(getResources().getString(R.string.detail_eartag_cnt, immuneInfo.getEartag_num()));

                // A non-empty Epc name from the bean is used. Otherwise the name falls back to the
                // owner cached as JSON in preferences.
                if (!TextUtils.isEmpty(immuneInfo.getEpcName())) {
                    Log.d("dbg---》", "又名字");
                    ((TextView) findViewById(R.id.epc_name_textview))
                            .setText(getResources().getString(R.string.epc_name, immuneInfo.getEpcName()));
                } else {//没有则从登录SP中获取
                    // With nothing stored under App/XdrUser, the default null leaves animalOwner
                    // null and the Epc name view unchanged.
                    String immuneJson = DeviceManager.getInstance().preferences
                            .getString("App", "XdrUser", null); //从SharedPreferences 中获取缓存
                    if (!TextUtils.isEmpty(immuneJson)) {
                        animalOwner = (TAnimalOwnerNew) JsonUtil.fromJson(immuneJson, TAnimalOwnerNew.class);
                        Log.d("dbg---》", "SP名字");
                    }

                    if (animalOwner != null) {
                        // Any exception while formatting or setting the name is printed, and the
                        // view keeps its previous text.
                        try {
                            ((TextView) findViewById(R.id.epc_name_textview))
                                    .setText(getResources().getString(R.string.epc_name, animalOwner.getName()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                ((TextView) findViewById(R.id.immune_date_textview)).
                        setText(getResources().getString(R.string.immune_date_recent,
                                new SimpleDateFormat("yyyy-MM-dd").format(immuneInfo.getImmuneDate())));//最近免疫日期:
                // The dialog is shown first. The query is deferred as message 666, so it runs in a
                // later pass of this handler's message loop after onCreate has returned.
                showLoading("正在查询");
                handler.sendEmptyMessage(666);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                this.finish();
                break;
        }

    }

    /**
     * 根据传入的耳标条件 去查询哪些档案包含该耳标，并显示该耳标(或多个耳标)的所有耳标免疫详情信息
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_immune_detail);
        initViews();
        initLoadingDialog();
        initData();
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every group except the one just expanded; with three groups, expanding group 1
        // collapses groups 0 and 2.
        int groupCount = immuneAdapter.getGroupCount();
        //折叠其他分组
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {
                expandableListView.collapseGroup(i);
            }
        }
    }

    /**
     * 查询数据库，并处理查询条件，根据 情况获得需要查询的免疫档案主表记录信息集合
     */
    private final Handler handler = new Handler() {

        // Message 666 does the database work and always ends by posting 888. Message 888 closes
        // the dialog and shows the result.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<TImmuneDetail> items;
            switch (msg.what) {
                case 666: //耗时操作
                    // Records must match all three ids from the bean and are ordered newest
                    // ImmuneId first.
                    List<TImmune> immuneList = immuneDao.queryBuilder().where(TImmuneDao.Properties.AnimalOwnerId.
                            eq(immuneInfo.getAnimalOwnerId()), TImmuneDao.Properties.EpcId.eq(immuneInfo.getEpcId()),
                            TImmuneDao.Properties.AnimalId.eq(immuneInfo.getAnimalId())).orderDesc(TImmuneDao.Properties.ImmuneId).list();

                    if ((immuneList != null) && (immuneList.size() > 0)) {
                        List<Long> immuneIds = new ArrayList<Long>();
                        for (int i = 0, size = immuneList.size(); i < size; i++) {
                            // Collects each record's date for the map and its id for the IN clause
                            // of the detail query.
                            immuneDateMap.put((long) immuneList.get(i).getImmuneId(), immuneList.get(i).getImmuneDate());//获取免疫档案的时间
                            immuneIds.add((long) immuneList.get(i).getImmuneId());//免疫档案Ids
                        }

                        QueryBuilder<TImmuneDetail> b = immuneDetailDao.queryBuilder();
                        // Conditions added to one greenDAO QueryBuilder are ANDed. So with earTag
                        // set, only that tag's details within these records come back.
                        b.where(TImmuneDetailDao.Properties.ImmuneId.in(immuneIds));
                        if (!TextUtils.isEmpty(earTag)) {//查指定耳标详情
                            b.where(TImmuneDetailDao.Properties.EarTagNum.eq(earTag));
                        }
                        List<TImmuneDetail> detailList = b.list();

                        for (TImmuneDetail one : detailList) {
                            // Copies the parent record's date from immuneDateMap onto each detail
                            // row.
                            one.setImmuneDate(immuneDateMap.get(one.getImmuneId()));
                            currentEarTag = one.getEarTagNum();
                            // Groups rows by ear tag; for example, details tagged A, A, B become
                            // {A: [d1, d2], B: [d3]}.
                            if (!detailsByEarTag.containsKey(currentEarTag)) {//不存在则创建Item列 并添加
                                List<TImmuneDetail> it = new ArrayList<TImmuneDetail>();
                                it.add(one);
                                detailsByEarTag.put(currentEarTag, it);
                            } else {//存在则不需要新建 直接添加到 列表中
                                items = detailsByEarTag.get(currentEarTag);
                                items.add(one);
                            }
                        }

                        if (!detailsByEarTag.isEmpty()) {
                            Map<String, Integer> earTagMap;

                            // Each entry becomes one group. Continuing the example, the headers
                            // are {A=2} and {B=1} and the children are [d1, d2] and [d3], in
                            // HashMap iteration order.
                            for (Map.Entry<String, List<TImmuneDetail>> entry : detailsByEarTag.entrySet()) {
                                earTagMap = new HashMap<String, Integer>();
                                earTagMap.put(entry.getKey(), entry.getValue().size());
                                groupHeaders.add(earTagMap);
                                groupChildren.add(entry.getValue());
                            }
                        }

                        //更新UI
                        handler.sendEmptyMessage(888);

                    } else {//无档案 直接显示查询结束
                        // An empty record result still posts 888, so the dialog closes and the
                        // toast shows over an empty list.
                        handler.sendEmptyMessage(888);
                    }
                    break;
                case 888: //查询结束
                    hideLoading();
                    HudToast.showToast(ImmuneDetailActivity.this, "查询完成");
                    immuneAdapter.notifyDataSetChanged();
                    // Expanding group 0 triggers onGroupExpand, which collapses the rest; with no
                    // groups, nothing is expanded.
                    if (groupHeaders.size() > 0) {
                        expandableListView.expandGroup(0);//展开第一个分组
                    }
                    break;
            }
        }
    };
}
