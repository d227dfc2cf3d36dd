/*
 * Shows a paged list of ear tags to collect and lets the user sign for a tag by tapping its row.
 * onCreate creates the loading dialog, then builds the views and refresh listeners, then starts
 * the first LoadCollectionTask. Pull-to-refresh, load-more and every finished SignTask start more
 * loads. Both task types read the shared fields pageIndex, pageSize, earTagType, userId, owner and
 * earTagCode, which the UI thread sets before each execute. When earTagType is 1, requests are
 * keyed by the stored owner's xdrid; otherwise they use the stored user ID.
 */
package com.calmeria.epidemic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.EarTagCollectionAdapter;
import com.calmeria.epidemic.adapter.callback.ItemClickListener;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.request.general.EarTagCollectionRequest;
import com.calmeria.epidemic.data.netBean.bean.request.general.EarTagStatusRequest;
import com.calmeria.epidemic.data.netBean.bean.response.general.EarTagCollectionData;
import com.calmeria.epidemic.data.netBean.bean.response.general.EarTagStutasData;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.views.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Passes itself to the adapter as its ItemClickListener, so row taps arrive in onItemClick.
 */
public class EarTagCollectionActivity extends BasicActivity implements ItemClickListener {

    /**
     * Read from the recorder entry App/UserID and 0 when that entry is absent; used as the request
     * key whenever earTagType is not 1.
     */
    private long userId;
    /**
     * Read from App/EarTagType and -1 when unset; only the value 1 makes both requests use the
     * owner's xdrid instead of userId.
     */
    private int earTagType;
    /**
     * Parsed from the App/XdrUser JSON string; stays null when that string is empty or absent.
     */
    private TAnimalOwnerNew owner;
    private LinearLayout contentLayout;
    private RelativeLayout noDataLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private EarTagCollectionAdapter collectionAdapter;
    /**
     * Passed to the adapter when it is built; rows later reach the adapter through setData and
     * addData, not through this field.
     */
    private List<EarTagCollectionData.DataBean> dataList;
    private EarTagCollectionRequest collectionRequest;
    /**
     * 1-based page number sent with each list request; set to 1 by refresh and after signing,
     * raised by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private LoadingDialog loadingDialog;//加载ProgressDialog
    private EarTagStatusRequest statusRequest;
    private TextView tipsText;
    private ImageView backButton;
    private TextView titleText;
    /**
     * A new dialog is created for each sign attempt and dismissed in SignTask.onPostExecute.
     */
    private LoadingDialog signDialog;
    /**
     * Code of the tapped tag, handed to SignTask through this field because the task takes no
     * parameters.
     */
    private String earTagCode;


    /**
     * Hides the shared dialog only when it exists and is showing, so calling it again or with no
     * dialog does nothing.
     */
    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    private void initViews() {

        backButton = (ImageView) findViewById(R.id.titlebar_left);
        backButton.setImageResource(R.drawable.title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText = findViewById(R.id.titlebar_middle);
        titleText.setText(getString(R.string.eartag_collection));
        contentLayout = findViewById(R.id.all_ll);
        tipsText = findViewById(R.id.tips_tv);
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataLayout = findViewById(R.id.no_data_rl);
        // Load-more fires only on an explicit pull and stays off while the rows don't fill the
        // screen, so a short first page never triggers a request for page 2.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        collectionAdapter = new EarTagCollectionAdapter(R.layout.ear_tag_collection_item, this, dataList);
        collectionAdapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EarTagCollectionActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(collectionAdapter);
        // Identity values are read once here; the background tasks use these fields and do not
        // read the recorder again.
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
        earTagType = DeviceManager.getInstance().recorder.getInt("App", "EarTagType", -1);
        Log.d("dbg----》", "userType" + earTagType);
        String xdrUser = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null);
        // owner is parsed only when a stored JSON string exists; otherwise it stays null.
        if (!TextUtils.isEmpty(xdrUser)) {
            owner = (TAnimalOwnerNew) JsonUtil.fromJson(xdrUser, TAnimalOwnerNew.class);
            Log.d("dbg----》", "xdrUser" + owner.toString());
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // The refresh header is closed right after this task starts, not when the load
                // returns.
                new LoadCollectionTask().execute();
                // 刷新完成
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the load; a failed load steps it back.
                pageIndex++;
                // finishLoadMore(500) below closes the footer after 500 ms, whether or not this
                // task has finished by then.
                new LoadCollectionTask().execute();
                // 加载完成
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Shows the dialog only if it exists and is hidden; the style and message are set after show.
     */
    private void showLoading(String tip) {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setStyle(0);
            loadingDialog.setMessage(tip);
        }
    }

    /**
     * Starts the screen with no extras; all identity data comes from the recorder.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EarTagCollectionActivity.class));
    }

    /**
     * Only this first load shows the blocking dialog; refresh, load-more and post-sign loads run
     * without it, and LoadCollectionTask.onPostExecute dismisses it either way.
     */
    private void initData() {
        showLoading("加载数据中...");
        new LoadCollectionTask().execute();
    }


    /**
     * 创建加载Dialog
     */
    public void createLoadingDialog() {
        // Must exist before initData runs, because showLoading does nothing while loadingDialog is
        // null.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eartag_collection);
        // Order matters: the dialog comes first so initData's showLoading finds it, and initViews
        // runs before initData so the adapter and identity fields are set when the first task
        // reads them.
        createLoadingDialog();
        initViews();
        initData();
    }

    @Override
    public void onItemClick(String eartagcode, int potion, String status) {
        LogUtil.debug("dbg-----》", "签收状态" + status);
        if (status.equals(getString(R.string.have_been_received))) {
            HudToast.showToast(EarTagCollectionActivity.this, "耳标已签收，请不要重复签收");
        } else {
            earTagCode = eartagcode;
            // Kept apart from loadingDialog, so a list load that finishes and calls dismissLoading
            // cannot close the signing indicator.
            signDialog = new LoadingDialog(this);
            signDialog.setMessage(getString(R.string.signing_for));
            signDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
            signDialog.show();
            new EarTagCollectionActivity.SignTask().execute();
        }
    }

    /**
     * Sends the sign request for earTagCode off the UI thread, then reloads page 1 on the UI
     * thread whatever the outcome.
     */
    private class SignTask extends AsyncTask<Void, Integer, EarTagStutasData> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected EarTagStutasData doInBackground(Void... params) {
            try {
                // Type 1 signs under the owner's xdrid and every other type under userId; if owner
                // is null here, the exception is caught and null is returned, which shows the
                // failure toast.
                if (earTagType == 1) {
                    statusRequest = new EarTagStatusRequest(String.valueOf(owner.getXdrid()), earTagCode, earTagType);
                } else {
                    statusRequest = new EarTagStatusRequest(String.valueOf(userId), earTagCode, earTagType);
                }
                return statusRequest.getResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(EarTagStutasData result) {
            signDialog.dismiss();
            // Success needs a non-null result with code 0, so a request that threw counts as
            // failure. Both branches reset to page 1 and reload, so the rows show the server's
            // current status either way.
            if (result != null && result.getCode() == 0) {
                HudToast.showToast(EarTagCollectionActivity.this, "签收成功");
                pageIndex = 1;
                new LoadCollectionTask().execute();
            } else {
                HudToast.showToast(EarTagCollectionActivity.this, "签收失败");
                pageIndex = 1;
                new LoadCollectionTask().execute();
            }
        }
    }

    /**
     * Fetches page pageIndex of the list. pageIndex is read when doInBackground runs, not when the
     * task is created.
     */
    private class LoadCollectionTask extends AsyncTask<Void, Integer, EarTagCollectionData> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected EarTagCollectionData doInBackground(Void... params) {

            try {
                // When earTagType is 1 but owner is null, no new request is built on this call.
                if (earTagType == 1) {
                    if (owner != null) {
                        collectionRequest = new EarTagCollectionRequest(String.valueOf(owner.getXdrid()), String.valueOf(pageIndex), String.valueOf(pageSize), earTagType);
                    }
                } else {
                    collectionRequest = new EarTagCollectionRequest(String.valueOf(userId), String.valueOf(pageIndex), String.valueOf(pageSize), earTagType);
                }
                return collectionRequest.getResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(EarTagCollectionData result) {
            // Dismissed first so the dialog closes on every outcome.
            dismissLoading();
            // Null means the request threw. Stepping pageIndex back lets the next pull retry the
            // same page: if page 3 fails, pageIndex returns to 2 and the next load-more asks for 3
            // again.
            if (result == null) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                return;
            }
            // Result 0 is success; any other value goes to the error branch at the end.
            if (result.Result == 0) {
                if (result.Count > 0) {
                    if (result.Data != null && result.Data.size() > 0) {
                        // Page 1 replaces the rows so a refresh or post-sign reload doesn't
                        // duplicate them; later pages are appended.
                        if (pageIndex == 1) {
                            collectionAdapter.setData(result.Data);
                        } else {
                            collectionAdapter.addData(result.Data);
                            // Redraws the list after the append.
                            collectionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //给出提示，footerView已经加载完全部数据
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // A success with Count above 0 but no rows ends paging: the footer shows
                        // no-more-data, blocks further load-more pulls and pageIndex is not
                        // stepped back.
                        refreshLayout.closeHeaderOrFooter();
                    }
                } else {
                    // Count 0 swaps the list for the empty-state layout.
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            } else {
                // A non-zero Result also steps a load-more page back, then shows the server's
                // Message.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                HudToast.showToast(EarTagCollectionActivity.this, result.Message);
            }
        }
    }

}
