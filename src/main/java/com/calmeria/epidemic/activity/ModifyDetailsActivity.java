/*
 * Loads one immunization record for an owner in the background and shows it as a header plus an
 * expandable list, grouped by ear-tag number. Callers launch it through start() with the immune
 * id, the owner id and a type (1 chooses the detail title). onCreate runs readIntent,
 * createLoadingDialog, initViews and initData in that order. initViews reads the stored user
 * settings and creates the grouping collections, and initData shows the loading dialog and starts
 * LoadDetailsTask. When the task finishes, it fills the header and builds the list adapter, and
 * onGroupExpand keeps only one group open.
 */
package com.calmeria.epidemic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.ModifyDetailExpandableAdapter;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.request.general.ModifyDetailsRequest;
import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyDetailsBean;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.views.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyDetailsActivity extends BasicActivity implements View.OnClickListener,
        ExpandableListView.OnGroupExpandListener {
    /**
     * Created only when results arrive; onGroupExpand reads its group count.
     */
    private ModifyDetailExpandableAdapter adapter;         //自定义的 展开适配器
    //按耳标号分组的免疫明细
    private Map<String, List<ModifyDetailsBean.DataBean.ImmuneDetailBean>> childListMap;
    private long userId;                     //用户id
    private int userType;                   // 用户类型
    private TAnimalOwnerNew xdrUser;                      //畜主实体
    private String xdrId;
    private String immuneId;
    /**
     * Defaults to -1 when the extra is missing, which gives the modify-details title.
     */
    private int type;          // 1: 免疫信息详情 其他：免疫信息修改详情
    private ModifyDetailsRequest request;

    private LoadingDialog loadingDialog;

    private TextView owner_name_tv;     // 畜主名称
    private TextView owner_type_tv;     // 畜主类型
    private TextView animal_type_tv;    // 动物类型
    private TextView epc_name_tv;       // EPC名称
    private TextView eartag_cnt_tv;     // 耳标数量
    private TextView immune_date_tv;    // 防疫时间
    /**
     * Each map holds a single entry: the ear-tag number mapped to its detail count; its index
     * matches childList.
     */
    private List<Map<String, Integer>> groupList;  // 给expandablelistview 使用的,保存所有组
    private List<List<ModifyDetailsBean.DataBean.ImmuneDetailBean>> childList; //每组的耳标明细
    private ExpandableListView lv_detail;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Extra keys here must match the ones readIntent reads.
     */
    public static void start(Context context, String immuneId, String xdrID, int type) {
        Intent intent = new Intent(context, ModifyDetailsActivity.class);
        intent.putExtra("ImmuneId", immuneId);
        intent.putExtra("xdrID", xdrID);
        intent.putExtra("Type", type);
        context.startActivity(intent);
    }

    private void readIntent() {
        immuneId = getIntent().getStringExtra("ImmuneId");
        xdrId = getIntent().getStringExtra("xdrID");
        type = getIntent().getIntExtra("Type", -1);
        Log.d("lzx---》", "ImmuneId" + immuneId);
    }

    /**
     * Does nothing if the dialog is missing or already showing; the style and message are set
     * after show.
     */
    private void showLoading(String string) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setStyle(0);
            loadingDialog.setMessage(string);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * 创建加载动画框
     */
    public void createLoadingDialog() {
        // Not cancelable, so it stays up until dismissLoading runs.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
    }

    /**
     * doInBackground runs off the UI thread; onPostExecute runs on the UI thread and updates the
     * views.
     */
    private class LoadDetailsTask extends AsyncTask<Void, Integer, ModifyDetailsBean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ModifyDetailsBean doInBackground(Void... params) {
            try {
                // Both branches build the same request from xdrId and immuneId; with userType 1
                // and no stored owner, the field keeps any earlier value, and if it is still null
                // the call below throws into the catch.
                if(userType==1){
                    if (xdrUser != null) {
                        request = new ModifyDetailsRequest(xdrId,immuneId);
                    }
                }
                else{
                    request = new ModifyDetailsRequest(xdrId,immuneId);
                }
                // Any failure, including a network or parse error, falls through to return null.
                return request.getResult();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ModifyDetailsBean result) {
            // A null result only closes the dialog, with no message.
            if (result == null) {
                dismissLoading();
                return;
            }
            Log.d("lzx---->", "" + result.getData());
            dismissLoading();                       //关闭对话框
            // Result 0 counts as success; this exact "no immunization record for this owner"
            // message is shown as a toast and closes the screen instead of drawing an empty page.
            if (result.getResult() == 0) {
                if(result.getMessage().equals("未查询到该畜主的免疫记录")){
                    HudToast.showToast(ModifyDetailsActivity.this,"未查询到该畜主的免疫记录");
                    finish();
                }
                else {
                    Log.d("lzx---->数量", "" + result.getData().getImmuneDetail().size());
                    showDetailHeader(result);           //设置界面上畜主，动物信息
                    showDetailLists(result);            //耳标批次信息列表
                }
            } else {
                // A non-zero result shows the server's message and keeps the screen open.
                HudToast.showToast(ModifyDetailsActivity.this, result.getMessage());
            }
        }
    }

    private void showDetailHeader(ModifyDetailsBean result) {
        if (result != null) {
            ModifyDetailsBean.DataBean.ImmuneInfoBean info = result.getData().getImmuneInfo();
            owner_name_tv.setText(getResources().getString(R.string.animal_owner_name_detail, info.getDisplayName()));
            owner_type_tv.setText(info.getXdrType());
            epc_name_tv.setText(getResources().getString(R.string.epc_name, info.getUserName()));
            animal_type_tv.setText(getResources().getString(R.string.animal_type, info.getAnimalName()));
            eartag_cnt_tv.setText(getResources().getString(R.string.detail_eartag_count, info.getCount()));
            String immuned=info.getImmuned();
            // Drops the first 6 and last 2 characters and parses the rest as a long; for example,
            // a 21-character string keeps characters 6 to 18 (13 characters), which must all be
            // digits.
            String substring=immuned.substring(6, immuned.length()-2);
            String date= DateUtil.format(Long.parseLong(substring),"yyyy-MM-dd HH:mm:ss");
            Log.d("lzx----》"," substring "+substring);
            Log.d("lzx----》"," date "+date);
            immune_date_tv.setText(getResources().getString(R.string.immune_date, date));
        }
    }

    private void showDetailLists(ModifyDetailsBean result) {
        ModifyDetailsBean.DataBean data = result.getData();
        // Detail rows sharing a number are gathered into one list, in the order they arrive.
        for (ModifyDetailsBean.DataBean.ImmuneDetailBean bean : data.getImmuneDetail()) {
            String key = bean.getNumber();
            // Only the first row of each number gets a formatted date, taken from the record's
            // single immunization time, not from the row.
            if (!childListMap.containsKey(key)) {
                List<ModifyDetailsBean.DataBean.ImmuneDetailBean> list = new ArrayList<>();
                String substring =data.getImmuneInfo().getImmuned();
                String substring2=substring.substring(6, substring.length()-2);
                String date= DateUtil.format(Long.parseLong(substring2),"yyyy-MM-dd HH:mm:ss");
                bean.setDate(date);
                list.add(bean);
                childListMap.put(key, list);
            } else {
                childListMap.get(key).add(bean);     //向已经存在的key下添加免疫动物信息 list
            }
        }
        Log.d("lzx----》",  "组织 适配器数据"+ childListMap.toString());
        if (!childListMap.isEmpty()) {
        // groupList and childList gain one item per map entry in the same pass, so their indexes
        // stay aligned for the adapter.
        for (Map.Entry<String, List<ModifyDetailsBean.DataBean.ImmuneDetailBean>> entry : childListMap.entrySet()) {
            Map<String, Integer> map = new HashMap<>();
            map.put(entry.getKey(), entry.getValue().size());
            groupList.add(map);
            childList.add(entry.getValue());
        }
            // A new adapter is built on each call and the lists are only appended to; the task
            // runs once per onCreate.
            adapter = new ModifyDetailExpandableAdapter(ModifyDetailsActivity.this, groupList, childList);
            lv_detail.setAdapter(adapter); //关联适配器
            adapter.notifyDataSetChanged();
            Log.d("lzx----》", "mGroupList" + groupList.toString());
            Log.d("lzx----》", "mChildList" + childList.toString());
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        showLoading(getString(R.string.loading));
        new LoadDetailsTask().execute();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.titlebar_left);
        imageView.setImageResource(R.drawable.title_back);
        imageView.setOnClickListener(this);
        if (type == 1) {
            TextView title = (TextView) findViewById(R.id.titlebar_middle);
            title.setText("免疫信息详情");
        } else {
            TextView title = (TextView) findViewById(R.id.titlebar_middle);
            title.setText("免疫信息修改详情");
        }

        owner_name_tv = (TextView) findViewById(R.id.animalowner_name_textview);    //畜主名称
        owner_type_tv = (TextView) findViewById(R.id.animalowner_type_textview);
        animal_type_tv = (TextView) findViewById(R.id.animal_type_textview);    //动物种类
        epc_name_tv = (TextView) findViewById(R.id.epc_name_textview);  //  EPC企业名称
        eartag_cnt_tv = (TextView) findViewById(R.id.eartag_cnt_textview);  //免疫数量
        immune_date_tv = (TextView) findViewById(R.id.immune_date_textview);
        lv_detail = (ExpandableListView) findViewById(R.id.immune_detail_explistview);
        lv_detail.setOnGroupExpandListener(this);


        // The stored settings fall back to 0, -1 or null when absent; userType decides which
        // branch builds the request.
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);//用户ID
        userType = DeviceManager.getInstance().recorder.getInt("App", "EarTagType", -1);//用户类型
        Log.d("lzx----》", "userType" + userType);
        String resultStr = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null); //畜主信息实体
        if (!TextUtils.isEmpty(resultStr)) {
            // The stored owner is JSON turned back into a TAnimalOwnerNew; it stays null when
            // nothing is stored.
            xdrUser = (TAnimalOwnerNew) JsonUtil.fromJson(resultStr, TAnimalOwnerNew.class);
            Log.d("lzx----》", "xdrUser" + xdrUser.toString());
        }
        // Created here, before initData starts the task, so showDetailLists always has collections
        // to fill.
        childListMap = new HashMap<>();
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_details);
        readIntent();
        createLoadingDialog();
        initViews();
        initData();
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every group except the one just opened, so at most one stays expanded.
        int count = adapter.getGroupCount();                             //获取组的个数
        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {                             //收缩其他不选择的组
                lv_detail.collapseGroup(i);
            }
        }
    }
}
