/*
 * Runs an SQL string passed in the intent, turns each row into a QueryImmuneInfoBean, sorts the
 * beans newest immune date first and lists them with a result count. Tapping a row opens
 * ImmuneDetailActivity with that bean and any ear tag filter. initData shows a loading dialog and
 * posts message 666. The handler runs the raw query and posts the cursor on the default EventBus
 * as a CursorEvent, which queryDone receives on the main thread, reads, closes and displays.
 * Registration happens in onStart and unregistration in onDestroy, so the subscriber methods only
 * receive events posted while registered.
 */
package com.calmeria.epidemic.activity.searchImmune;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.ImmuneInfoAdapter;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.entity.QueryImmuneInfoBean;
import com.calmeria.epidemic.views.LoadingDialog;
import com.calmeria.xdrinfo.views.PullToRefreshSwipeMenuListView;
import com.calmeria.xdrinfo.views.swipemenu.listener.OnListActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 查询免疫信息的结果
 */
public class QueryResultActivity extends BasicActivity implements OnListActionListener {
    private LoadingDialog loadingDialog;
    private PullToRefreshSwipeMenuListView resultList;
    private ImmuneInfoAdapter resultAdapter;
    private TextView selectNumText;
    private TextView titleText;
    private ImageView backButton;

    /**
     * Run as given by rawQuery with no bind arguments. The result must contain every column
     * queryDone reads by name.
     */
    private String sql;
    /**
     * Stays 0 until queryDone reads a non-null cursor.
     */
    private long resultCount;//查询到的结果条数
    /**
     * Backing list for the adapter; queryDone appends to it and then sorts it in place.
     */
    private List<QueryImmuneInfoBean> immuneInfos;
    /**
     * Passed on to the detail screen only when it is non-empty.
     */
    private String earTag;
    private final String tag=QueryResultActivity.class.getSimpleName();

    private void hideLoading() {
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlebar_middle);
        titleText.setText("查询结果");
        backButton = (ImageView) findViewById(R.id.titlebar_left);
        backButton.setImageResource(R.drawable.title_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText = (TextView) findViewById(R.id.titlebar_middle);
        selectNumText = (TextView) findViewById(R.id.select_num_tv);

        resultList = (PullToRefreshSwipeMenuListView) findViewById(R.id.select_lv);
        // Pull-to-refresh is off and load-more is on, but onRefresh and onLoadMore in this class
        // have empty bodies.
        resultList.setPullRefreshEnable(false);
        resultList.setPullLoadEnable(true);
        resultList.setXListViewListener(this);
        resultList.setFooterStatus(false, 4);

        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include header rows, so the header count is subtracted; with one
                // header, a tap at position 1 reads index 0.
                QueryImmuneInfoBean one = immuneInfos.get(position - resultList.getHeaderViewsCount());
                if (one != null) {
                    Intent intent = new Intent(QueryResultActivity.this, ImmuneDetailActivity.class);
                    intent.putExtra("immune_info_detail", one);
                    if (!TextUtils.isEmpty(earTag)) {
                        intent.putExtra("eartag", earTag);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 按照免疫日期 排序
     *
     * @param list
     */
    public static List<QueryImmuneInfoBean> sortByImmuneDate(List<QueryImmuneInfoBean> list) {
        // Sorts in place by descending immune date: dates 100, 300, 200 become 300, 200, 100.
        // Equal dates compare as 0, and Collections.sort is stable, so ties keep their order. The
        // same list is returned.
        Collections.sort(list, new Comparator<QueryImmuneInfoBean>() {
            @Override
            public int compare(QueryImmuneInfoBean o1, QueryImmuneInfoBean o2) {
                if (o1.getImmuneDate() < o2.getImmuneDate()) {//时间早的放后面
                    return 1;
                } else if (o1.getImmuneDate() > o2.getImmuneDate()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return list;
    }

    private void showResultCount(long resultNum, String dataName) {
        // For resultNum 5 and "免疫信息", Html.fromHtml renders "共 5 条免疫信息" with the 5 in red.
        selectNumText.setText(Html.fromHtml(String.format("共 <font color=red>%d</font> 条%s", resultNum, dataName)));
    }

    /**
     * 展示等待
     */
    private void showLoading(String des) {
        if ((loadingDialog != null) && !loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setProgress(0);
            loadingDialog.setMessage(des);
        }
    }

    private void initData() {
        sql = getIntent().getStringExtra("SQL");
        earTag = getIntent().getStringExtra("eartag");
        // Relies on initLoadingDialog having run first in onCreate; otherwise no dialog appears.
        showLoading("正在检索免疫信息，请稍等...");
        immuneInfos = new ArrayList<QueryImmuneInfoBean>();
        immuneInfos.clear();//清空
        // The message is only queued here, so the adapter created on the next lines exists before
        // the handler's result fills the list.
        handler.sendEmptyMessage(666);//耗时操作 需从后台数据库获取数据
        resultAdapter = new ImmuneInfoAdapter(this, immuneInfos);
        resultList.setAdapter(resultAdapter);
        // resultCount is still 0 here, so the label reads 0 until queryDone updates it.
        showResultCount(resultCount,"免疫信息");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_eartag);

        initViews();
        initLoadingDialog();
        initData();
    }

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);// 可否 取消
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 返回查询的游标集合
     */
    public class CursorEvent {
        /**
         * Handed from the query step to queryDone, which reads the cursor and then closes it.
         */
        private Cursor cursor;

        public CursorEvent(Cursor cursor) {
            this.cursor = cursor;
        }

    }

    /**
     * Carries no data; receiving one in queryResult reruns the same SQL.
     */
    public class QueryEvent {
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, pairing with the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    /**
     * 查询中 需要一定的时间显示 “查询中”
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // If there is no database, this returns without posting an event, so the loading
                // dialog stays up.
                case 666:
                    SQLiteDatabase db = DBUtil.getDatabase();
                    if (db == null) {
                        return;
                    }
                    LogUtil.debug("dbg---》", "收到");
                    // Rows are not read here; queryDone walks the returned cursor.
                    db.beginTransaction();
                    Cursor cursor = db.rawQuery(sql, null);
                    db.endTransaction();
                    // Only subscribers registered with the default EventBus at this moment receive
                    // the event.
                    EventBus.getDefault().post(new CursorEvent(cursor));//加入队列 触发方法queryDone
                    break;
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        // EventBus register throws if this object is already registered, so the check lets onStart
        // run again after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 查询数据库，并将数据库记录显示到界面上
     *
     * @param event cursor游标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryDone(CursorEvent event) {
        // Closing the dialog first means it closes even when the cursor is null.
        hideLoading();
        QueryImmuneInfoBean immuneInfo;
        Cursor cursor = event.cursor;
        if (cursor != null) {
            // Columns are looked up by name for each row. AnimalName fills the animal type, and
            // EarTagSum fills the ear tag count.
            while (cursor.moveToNext()) {
                immuneInfo = new QueryImmuneInfoBean();
                immuneInfo.setXdrName(cursor.getString(cursor.getColumnIndex("XdrName")));
                immuneInfo.setXdrType(cursor.getInt(cursor.getColumnIndex("XdrType")));
                immuneInfo.setAnimalType(cursor.getString(cursor.getColumnIndex("AnimalName")));
                immuneInfo.setEpcName(cursor.getString(cursor.getColumnIndex("EpcName")));
                immuneInfo.setImmuneDate(cursor.getLong(cursor.getColumnIndex("ImmuneDate")));
                immuneInfo.setEartag_num(cursor.getLong(cursor.getColumnIndex("EarTagSum")));
                immuneInfo.setEpcId(cursor.getInt(cursor.getColumnIndex("EpcId")));
                immuneInfo.setAnimalId(cursor.getInt(cursor.getColumnIndex("AnimalId")));
                immuneInfo.setAnimalOwnerId(cursor.getLong(cursor.getColumnIndex("AnimalOwnerId")));
                immuneInfos.add(immuneInfo);
            }
            //对满足条件的表记录 进行统计
            resultCount = cursor.getCount();
            cursor.close();
        }

        // With no rows, a notice dialog is shown instead of refreshing the list; the count label
        // still updates below.
        if (immuneInfos.size() > 0) {
            //按免疫日期对结果集合排序
            sortByImmuneDate(immuneInfos);
            resultAdapter.notifyDataSetChanged();
            LogUtil.debug("dbg---》", "list " + immuneInfos.toString());
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage("没有检索到匹配的免疫信息");
            dialogBuilder.setPositiveButton("确定", null);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(false);//点其他地方 也不允许关闭
            alertDialog.show();
        }

        showResultCount(resultCount,"免疫信息");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryResult(QueryEvent event) {
        // Repeats the steps of message 666, but runs on the main thread through EventBus and
        // without the null check on the database.
        SQLiteDatabase db = DBUtil.getDatabase();
        LogUtil.debug("dbg---》", "收到");
        db.beginTransaction();
        Cursor cursor = db.rawQuery(sql, null);
        db.endTransaction();
        EventBus.getDefault().post(new CursorEvent(cursor));
    }
}
