/*
 * Shows a paged list of records fetched with ModifyRequest. A tapped row opens
 * ModifyDetailsActivity, and an adapter onDeviceReport callback opens ModifyVaccineActivity.
 * onCreate inflates the layout, then initViews builds the dialog, adapter, identity fields and
 * listeners, then initData starts the first LoadModifyListTask. Refresh and load-more change the
 * shared pageIndex and start new tasks, and each task reads pageIndex, pageSize, userType, userId
 * and owner in the background. Because title and adapterMode are protected fields read in
 * initViews, a subclass can set them before onCreate runs.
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
import com.calmeria.epidemic.adapter.ModifyAdapter;
import com.calmeria.epidemic.adapter.callback.DeviceReportListener;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.request.general.ModifyRequest;
import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyBean;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.views.LoadingDialog;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Handles the title-bar back click itself and receives onDeviceReport callbacks from the adapter.
 */
public class EarTagDetailListActivity extends BasicActivity implements View.OnClickListener, DeviceReportListener {

    private RecyclerView recyclerView;
    private LinearLayout contentLayout;
    private RelativeLayout noDataLayout;
    private SmartRefreshLayout refreshLayout;
    private ModifyAdapter modifyAdapter;
    /**
     * 1-based page sent with each request; reset by refresh, raised by load-more and stepped back
     * when a load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private long userId;
    /**
     * Filled from App/EarTagType and -1 if unset; only 1 makes requests use the owner's xdrid
     * instead of userId.
     */
    private int userType;
    private List<ModifyBean.DataBean> dataList;

    private LoadingDialog loadingDialog;//加载ProgressDialog
    private ModifyRequest modifyRequest;
    // ModifyListActivity shows the same list under its own title with each row's modify button
    protected String title = "免疫信息详情列表";
    /**
     * Read once in initViews when the adapter is built, so changing it after that has no effect.
     */
    protected int adapterMode = 1;
    /**
     * Parsed from the stored App/XdrUser JSON; null when that entry is empty or absent.
     */
    private TAnimalOwnerNew owner;


    /**
     * Does nothing unless the dialog exists and is showing, so extra calls are harmless.
     */
    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the dialog here rather than in onCreate, so showLoading in the first task's
     * onPreExecute finds it.
     */
    private void initViews() {

        createLoadingDialog();
        ImageView titleBack = findViewById(R.id.titlebar_left);
        titleBack.setImageResource(R.drawable.title_back);
        titleBack.setOnClickListener(this);

        TextView titleTv = findViewById(R.id.titlebar_middle);
        // title is read only here, so its value must be set before onCreate calls initViews.
        titleTv.setText(title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        contentLayout = findViewById(R.id.all_ll);
        noDataLayout = findViewById(R.id.no_data_rl);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more needs an explicit pull and stays off while the list doesn't fill the screen,
        // so a short first page never asks for page 2.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // The last argument, adapterMode (1 here), is passed through to ModifyAdapter as given.
        modifyAdapter = new ModifyAdapter(R.layout.item_modify, this, dataList, adapterMode);
        modifyAdapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EarTagDetailListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(modifyAdapter);
        // Identity is read once; the tasks use these fields afterwards and do not read the
        // recorder again.
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
        userType = DeviceManager.getInstance().recorder.getInt("App", "EarTagType", -1);
        Log.d("dbg----》", "userType" + userType);
        String xdrUser = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null);
        if (!TextUtils.isEmpty(xdrUser)) {
            owner = (TAnimalOwnerNew) JsonUtil.fromJson(xdrUser, TAnimalOwnerNew.class);
            Log.d("dbg----》", "xdrUser" + owner.toString());
        }
        // Refresh restarts at page 1 and closes its header straight away, before the load returns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                new LoadModifyListTask().execute();
                // 刷新完成
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises here; a failed load steps it back.
                pageIndex++;
                // finishLoadMore(500) below closes the footer after 500 ms, whether or not the
                // task has finished.
                new LoadModifyListTask().execute();
                // 加载完成
                refreshLayout.finishLoadMore(500);
            }
        });
        modifyAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BaseRecyclerViewHolder holder, int position) {
                // The item is cast to ModifyBean.DataBean; its immune ID and xdr ID go to the
                // details screen with a fixed last argument of 1.
                ModifyBean.DataBean modifyBean = (ModifyBean.DataBean) modifyAdapter.getItem(position);
                ModifyDetailsActivity.start(EarTagDetailListActivity.this, modifyBean.getImmuneId(), modifyBean.getXdrId(), 1);
            }

            @Override
            public boolean onItemLongClick(View view, BaseRecyclerViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void showLoading(String tip) {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setStyle(0);
            loadingDialog.setMessage(tip);
        }
    }

    /**
     * Starts the screen with no extras; identity data comes from the recorder.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EarTagDetailListActivity.class));
    }

    /**
     * Shows no dialog here; LoadModifyListTask.onPreExecute shows it for every load, including
     * refresh and load-more.
     */
    private void initData() {
        new LoadModifyListTask().execute();
    }


    /**
     * 创建加载Dialog
     */
    public void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
    }


    @Override
    public void onDeviceReport(String earTag, long animalId, String xdrId) {
        Log.d("dbg-----》", "修改的免疫id" + earTag);
        Log.d("dbg-----》", "动物ID" + animalId);
        ModifyVaccineActivity.start(this, earTag, animalId, xdrId);
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar back button is handled; any other view routed to this listener is
        // ignored.
        switch (v.getId()) {
            case R.id.titlebar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews creates the dialog and the adapter, so it must run before initData starts the
        // first task.
        setContentView(R.layout.activity_modify_list);
        initViews();
        initData();
    }

    private class LoadModifyListTask extends AsyncTask<Void, Integer, ModifyBean> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before each load, so every load blocks the screen until
            // onPostExecute dismisses the dialog.
            showLoading(getString(R.string.loading_tip));
        }

        @Override
        protected ModifyBean doInBackground(Void... params) {

            try {
                // userType 1 queries by the owner's xdrid and any other value by userId; when
                // owner is null, no new request is built on this call.
                if (userType == 1) {
                    if (owner != null) {
                        modifyRequest = new ModifyRequest(String.valueOf(owner.getXdrid()), String.valueOf(pageIndex), String.valueOf(pageSize), userType);
                    }
                } else {
                    modifyRequest = new ModifyRequest(String.valueOf(userId), String.valueOf(pageIndex), String.valueOf(pageSize), userType);
                }
                return modifyRequest.getResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ModifyBean result) {
            // Null means the request threw. The dialog is dismissed and a load-more page is
            // stepped back so the next pull retries it: a failed page 2 returns pageIndex to 1,
            // and the next pull asks for 2 again.
            if (result == null) {
                dismissLoading();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                return;
            }
            Log.d("dbg---->", result.getCount() + "");
            dismissLoading();
            // Result 0 is success; a non-zero value falls through to the error branch, which shows
            // the server's message.
            if (result.getResult() == 0) {
                if (result.getCount() > 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        // Page 1 replaces the rows, so a refresh doesn't duplicate them; later
                        // pages are appended and the list is redrawn.
                        if (pageIndex == 1) {
                            modifyAdapter.setData(result.getData());
                        } else {
                            modifyAdapter.addData(result.getData());
                            modifyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //给出提示，footerView已经加载完全部数据
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // Success with a positive count but no rows ends paging: the footer shows
                        // no-more-data and pageIndex stays at the page that came back empty.
                        refreshLayout.closeHeaderOrFooter();
                    }
                } else {
                    // A zero count hides the list and shows the empty-state layout.
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            } else {
                // A failed load-more page is stepped back here as well, so the next pull asks for
                // it again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                HudToast.showToast(EarTagDetailListActivity.this, result.getMessage());
            }
        }
    }

}
