/*
 * First step of reporting a user or a dynamic: shows a list of reasons loaded from a string-array
 * resource. openActivity puts the target user's id, name, head and optionally a dynamic id in the
 * intent, and initView copies them into fields. Tapping a reason forwards all of these plus the
 * chosen reason to ReportDetailsActivity. The presenter is created through the base class, and
 * this class implements the IBaseView loading and result callbacks.
 */
package com.selsano.www.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.databinding.ActivityReportBinding;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.report.adapter.ReportAdapter;
import com.selsano.www.report.bean.ReportBean;
import com.selsano.www.report.presenter.ReportPresenter;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.utils.RecyclerViewUnitsKt;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportActivity extends BaseAppCompatActivity<ActivityReportBinding, IBaseView, ReportPresenter> implements IBaseView {

    public static final String KEY_USER_HEAD = "key_user_head";
    public static final String KEY_USER_NAME = "key_user_name";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_DYNAMIC_ID = "key_dynamic_id";
    public static final String KEY_REASON = "key_reason";
    private long mUserId;
    private String mUserHead,mUserName;
    private long mDynamicId;

    /**
     * Reports without a dynamic id; the receiver then reads KEY_DYNAMIC_ID as 0, because
     * Bundle.getLong defaults to 0.
     */
    public static void openActivity(Activity activity, long userId, String userName, String userHead) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, userId);
        bundle.putString(KEY_USER_NAME, userName);
        bundle.putString(KEY_USER_HEAD, userHead);
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Variant for reporting a specific dynamic, identified by dynamicId.
     */
    public static void openActivity(Activity activity, long userId, String userName, String userHead,long dynamicId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, userId);
        bundle.putString(KEY_USER_NAME, userName);
        bundle.putString(KEY_USER_HEAD, userHead);
        bundle.putLong(KEY_DYNAMIC_ID, dynamicId);
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }



    private ReportAdapter mAdapter;

    @Override
    protected ActivityReportBinding getViewBinding() {
        // Inflates the content and attaches it to the root of mTitleBinding supplied by the base
        // class.
        return ActivityReportBinding.inflate(getLayoutInflater(), mTitleBinding.getRoot(), true);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("举报");
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen shows a toast and stops, so the list stays empty and EventBus
        // registration is skipped.
        if (bundle == null) {
            ToastUtils.show("ReportV2Activity Bundle is null");
            return;
        }
        mUserId = bundle.getLong(KEY_USER_ID);
        mUserName = bundle.getString(KEY_USER_NAME);
        mUserHead = bundle.getString(KEY_USER_HEAD);
        mDynamicId = bundle.getLong(KEY_DYNAMIC_ID);

        // Registered here and unregistered in onDestroy, so the MessageEvent subscription lasts
        // for the activity's lifetime.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void showLoading(boolean quite) {
        // The quite flag is ignored; a loading dialog is shown every time.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public <T, K> void onSuccess(int type, final int viewType, int arg2, String code, String
            message, T t, K k) {
        // Only the report-list request code is handled; its result is cast to ReportBean.
        if (type == RequestCode.CODE_REPORT_V2_LIST) {
            ReportBean msmReportsBean = (ReportBean) t;
        }
    }

    @Override
    protected IBaseView createView() {
        return this;
    }

    @Override
    public <K> void onFailed(int type, final int viewType, int arg2, String code, String message, K k) {

    }

    @Override
    public <T, K> void onSuccess(int type, String code, String message, T t, K k, Object... objects) {
    }

    @Override
    public <K> void onFailed(int type, String code, String message, K k, Object... objects) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        event.getEventCode();
    }

    private void initRecyclerView() {
        //分割线
        RecyclerViewUnitsKt.addItemDecoration(
                mViewBinding.listRecycler,
                ContextCompat.getDrawable(this, R.drawable.divider_left_16_white),
                new CustomDividerItemDecoration(this));

        // Tells the RecyclerView that adapter changes never resize it, so it can skip extra layout
        // passes.
        mViewBinding.listRecycler.setHasFixedSize(true);
        mAdapter = new ReportAdapter();
        mViewBinding.listRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is the reason text itself, so it is forwarded unchanged as KEY_REASON.
                String reason = mAdapter.getItem(position);
                //进入下一页面举报
                Bundle bundle = new Bundle();
                bundle.putLong(KEY_USER_ID, mUserId);
                bundle.putString(KEY_USER_NAME, mUserName);
                bundle.putString(KEY_USER_HEAD, mUserHead);
                bundle.putLong(KEY_DYNAMIC_ID, mDynamicId);
                bundle.putString(KEY_REASON, reason);
                // The extras passed to ReportDetailsActivity reuse this class's key constants.
                startActivity(ReportDetailsActivity.class,bundle);
            }
        });
        // The reasons and their order come from the array_report resource; ReportBean only wraps
        // the list before it reaches the adapter.
        List<String> reportList = Arrays.asList(getResources().getStringArray(R.array.array_report));
        ReportBean reportBean = new ReportBean();
        reportBean.setReasonList(reportList);
        mAdapter.setList(reportBean.getReasonList());
    }
}
