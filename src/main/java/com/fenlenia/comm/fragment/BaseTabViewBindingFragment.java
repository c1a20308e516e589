/*
 * Base for tab pages that only inflate a ViewBinding, with no presenter. onAttach reads mContext
 * from getActivity. onCreateView inflates the binding, and onViewCreated collects the click and
 * long-click views before calling initView. onResume and onPause feed dispatchVisibleStatus, which
 * calls onStartLoad with a first-load flag or calls onStopLoad, and onDestroyView hides loading
 * and resets that flag for the next view.
 */
package com.fenlenia.comm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.databinding.IncludeStatusBarBinding;
import com.fenlenia.comm.loading.LoadingUnitsKt;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

/**
 * Tab ViewBinding
 */
public abstract class BaseTabViewBindingFragment<VB extends ViewBinding> extends Fragment {
    /**
     * 上下文
     */
    protected FragmentActivity mContext;
    /**
     * 视图绑定
     */
    protected VB mViewBinding;
    /**
     * 根布局
     */
    protected View mRootView;

    /**
     * Set in onViewCreated and null until then, so the add-listener methods must run after it.
     */
    private View[] mClickViews;
    private View[] mLongClickViews;

    /**
     * 是否首次加载数据
     */
    private boolean mFirstLoadData = true;
    /**
     * 当前是否可见
     */
    private boolean mCurrentVisibleStatus = false;
    /**
     * 视图是否已销毁
     */
    protected boolean mDestroyView = false;


    /**
     * 初始化方法，获取ViewBinding
     */
    @Nullable
    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化所有点击事件的View
     */
    protected View[] initClickViews() {
        return new View[]{};
    }

    /**
     * 初始化长按点击事件的View
     */
    protected View[] initLongClickViews() {
        return new View[]{};
    }

    /**
     * 初始化View
     */
    protected void initView(View rootView) {
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>initView初始化");
    }

    protected void onStartLoad(boolean isFirst) {
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onStartLoad加载数据，首次" + isFirst);
    }

    protected void onStopLoad() {
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onStopLoad暂停加载");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getActivity reads the host activity, which is already set by the time onAttach runs, so
        // mContext is available before onCreate.
        mContext = getActivity();
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>" + mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyView = false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDestroyView = false;
        // Each view creation replaces mViewBinding and mRootView with the newly inflated
        // hierarchy.
        mViewBinding = getViewBinding(inflater, container);
        mRootView = mViewBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collected before initView, so initView can already attach the shared click and
        // long-click listeners.
        mClickViews = initClickViews();
        mLongClickViews = initLongClickViews();
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onResume");
        // The flag is inverted rather than forced to true: after onPause has cleared it, this
        // starts loading, but if it is still true the page is dispatched as hidden.
        dispatchVisibleStatus(!mCurrentVisibleStatus);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onPause");
        // Only a visible page is stopped, so a pause on an already hidden page does not call
        // onStopLoad again.
        if (mCurrentVisibleStatus) {
            dispatchVisibleStatus(false);
        }
    }

    /**
     * 设置当前fragment的可见状态
     */
    public void dispatchVisibleStatus(boolean isVisible) {
        // Example: the first show calls onStartLoad(true) and clears the flag, and later shows
        // pass false until onDestroyView restores it; hiding calls only onStopLoad.
        mCurrentVisibleStatus = isVisible;
        if (mCurrentVisibleStatus) {
            //显示页面
            onStartLoad(mFirstLoadData);
            mFirstLoadData = false;
        } else {
            //隐藏页面
            onStopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        //关闭loading
        LoadingUnitsKt.forceHideLoading2(this);
        super.onDestroyView();
        mDestroyView = true;
        // Lets the next view's first onStartLoad be told it is a first load again.
        mFirstLoadData = true;
    }

    /**
     * 状态栏占位控件高度
     */
    protected void setStatusBarHeight() {
        if (mViewBinding != null) {
            //占位控件高度
            int height = MMKVUtils.decodeAppInt("mmkv_status_bar_height");
            // A positive stored value is used as pixels; zero or less falls back to 30dp.
            IncludeStatusBarBinding binding = IncludeStatusBarBinding.bind(mViewBinding.getRoot());
            binding.appStatusBarHeight.getLayoutParams().height = height > 0 ? height : SizeUtils.dp2px(30f);
            //显示占位控件
            binding.appStatusBarHeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加统一的点击事件
     */
    protected void addOnClickListener(View.OnClickListener onClickListener) {
        // Every view returned by initClickViews shares this one listener.
        for (View view : mClickViews) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * 添加统一的长按事件
     */
    protected void addOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        for (View view : mLongClickViews) {
            view.setOnLongClickListener(onLongClickListener);
        }
    }

    /**
     * 跳转页面
     */
    protected void startActivity(Class<?> cls) {
        // The launch is skipped whenever AppUtils.isDestroy reports true for mContext.
        if (AppUtils.isDestroy(mContext)) {
            return;
        }
        startActivity(new Intent(mContext, cls));
    }

    /**
     * 跳转页面
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        if (AppUtils.isDestroy(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        // With a null bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示弹出Loading
     */
    public void showLoadingDialog() {
        ViewUnitsKt.showLoadingDialogFragment(this, null);
    }

    /**
     * 显示弹出Loading
     */
    public void showLoadingDialog(String msg) {
        ViewUnitsKt.showLoadingDialogFragment(this, msg);
    }

    /**
     * 隐藏Loading
     */
    public void hideLoadingDialog() {
        ViewUnitsKt.hideLoadingDialogFragment(this);
    }
}
