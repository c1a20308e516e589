/*
 * Base for tab pages that inflate a ViewBinding and optionally pair a presenter with a view
 * interface. onAttach waits until the host activity reaches CREATED before storing mContext.
 * onCreateView inflates the binding, and onViewCreated creates the view and presenter once per
 * instance, attaches them, registers the presenter as a lifecycle observer, collects the click
 * views and calls initView. onResume and onPause drive dispatchVisibleStatus, which calls
 * onStartLoad with a first-load flag or calls onStopLoad. onDestroyView resets that flag, so a
 * recreated view is treated as a first load again.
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.databinding.IncludeStatusBarBinding;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.loading.LoadingUnitsKt;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.mvp.BasePresenter;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

/**
 * Tab fragment基类
 */
public abstract class BaseTabFragment<VB extends ViewBinding, T1 extends IBaseView, T2 extends BasePresenter<T1>> extends Fragment {
    /**
     * 上下文
     */
    public FragmentActivity mContext;
    /**
     * 视图绑定
     */
    protected VB mViewBinding;
    /**
     * 根布局
     */
    protected View mRootView;
    /**
     * 数据加载辅助类
     */
    private T2 mPresenter;
    /**
     * Built with mPresenter on the first onViewCreated and kept for the fragment's lifetime, so a
     * recreated view reuses both.
     */
    private T1 mView;

    /**
     * Filled in onViewCreated from initClickViews and null before that, so addOnClickListener must
     * not run earlier.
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
     * 创建视图接口
     */
    protected abstract T1 createView();

    /**
     * 创建逻辑处理类
     */
    protected abstract T2 createPresenter();

    /**
     * 初始化所有点击事件的View
     */
    protected View[] initClickViews() {
        // An empty array makes addOnClickListener loop zero times when a subclass has no click
        // views.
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

    /**
     * Runs on each dispatchVisibleStatus(true); isFirst is true only for the first show after the
     * fragment was created or after its view was destroyed and rebuilt.
     */
    protected void onStartLoad(boolean isFirst) {
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onStartLoad加载数据，首次" + isFirst);
    }

    protected void onStopLoad() {
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onStopLoad暂停加载");
    }

    public T2 getPresenter() {
        return mPresenter;
    }




    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //等Activity进入CREATED状态后再获取上下文
        requireActivity().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                // Both ON_CREATE and ON_STOP target CREATED; the observer removes itself on the
                // first of them, so mContext is assigned once per attach.
                if (event.getTargetState() == Lifecycle.State.CREATED) {
                    if (context instanceof FragmentActivity) {
                        mContext = (FragmentActivity) context;
                    } else {
                        // When the attach context is not a FragmentActivity, the fragment's own
                        // host activity is used instead.
                        mContext = BaseTabFragment.this.getActivity();
                    }
                    owner.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyView = false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDestroyView = false;
        // Each view creation replaces mViewBinding and mRootView with the new hierarchy.
        mViewBinding = getViewBinding(inflater, container);
        mRootView = mViewBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mView and mPresenter survive onDestroyView, so on a recreated view only attachView runs
        // again, rebinding the existing presenter.
        if (mView == null) {
            mView = createView();
        }
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null && mView != null) {
            mPresenter.attachView(mView);
        }
        // Registered on the fragment lifecycle, not the view lifecycle, so it is added again on
        // each view recreation; only when createPresenter returned one.
        if (mPresenter != null) {
            getLifecycle().addObserver(mPresenter);
        }
        // Collected before initView, so a subclass can call addOnClickListener or
        // addOnLongClickListener from inside initView.
        mClickViews = initClickViews();
        mLongClickViews = initLongClickViews();
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onResume");
        // The stored flag is inverted rather than forced to true: after onPause has cleared it,
        // this starts loading, but if it was already true the page is dispatched as hidden.
        dispatchVisibleStatus(!mCurrentVisibleStatus);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("==BaseTabFragment==", getClass().getSimpleName() + "==>onPause");
        // Only a visible page is stopped, so onStopLoad does not run twice for a page that is
        // already hidden.
        if (mCurrentVisibleStatus) {
            dispatchVisibleStatus(false);
        }
    }

    /**
     * 设置当前fragment的可见状态
     */
    public void dispatchVisibleStatus(boolean isVisible) {
        // Example: the first resume calls onStartLoad(true) and clears the flag, a pause calls
        // onStopLoad, and the next resume calls onStartLoad(false); hiding never touches the
        // first-load flag.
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
        // Subclasses can check mDestroyView to skip view work; it stays true until onCreate or
        // onCreateView clears it.
        mDestroyView = true;
        // Reset so that the next view's first onStartLoad receives true again.
        mFirstLoadData = true;
    }

    /**
     * 状态栏占位控件高度
     */
    protected void setStatusBarHeight() {
        if (mViewBinding != null) {
            //占位控件高度
            int height = MMKVUtils.decodeAppInt("mmkv_status_bar_height");
            // A stored value above zero is used directly as pixels, and zero or a negative value
            // falls back to 30dp converted by SizeUtils; the root must contain the included status
            // bar view.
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
        // Every view from initClickViews gets the same listener, so the callback has to branch on
        // the clicked view.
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
        // mContext stays null until the observer added in onAttach receives its CREATED event, and
        // the call is skipped until then.
        if (mContext == null) {
            return;
        }
        startActivity(new Intent(mContext, cls));
    }

    /**
     * 跳转页面
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        // With a null bundle the activity is started with no extras.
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
