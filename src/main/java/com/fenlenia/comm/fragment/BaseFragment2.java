/*
 * Base fragment without a presenter, in which the subclass supplies a ViewBinding and may override
 * initView(View) and the click view arrays. The host activity is stored straight in onAttach and
 * exposed as a public field. mDestroyView tracks whether the current view has been destroyed. On
 * each view creation the order is binding, root, click arrays, then initView with the new root
 * view.
 */
package com.fenlenia.comm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

public abstract class BaseFragment2<VB extends ViewBinding> extends Fragment {
    public FragmentActivity mActivity;
    public boolean mDestroyView = false;
    protected VB mViewBinding;
    protected View mRootView;

    private View[] mClickViews;
    private View[] mLongClickViews;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored immediately rather than through a lifecycle observer, so mActivity is available
        // from onAttach onward.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        } else {
            mActivity = getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on create; mDestroyView becomes true only after onDestroyView and is false again
        // once a new view is made in onCreateView.
        mDestroyView = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared here too, because a fragment kept on the back stack gets onDestroyView and later
        // onCreateView without another onCreate.
        mDestroyView = false;
        mViewBinding = getViewBinding(inflater, container);
        LogUtils.debug("==baseFragment==", "onCreateView");
        mRootView = mViewBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.debug("==baseFragment==", "onViewCreated");
        mClickViews = initClickViews();
        mLongClickViews = initLongClickViews();
        // initView receives the root view passed in by the framework, which is mRootView from
        // onCreateView.
        initView(view);
    }

    @Override
    public void onDestroyView() {
        LoadingUnitsKt.forceHideLoading2(this);
        super.onDestroyView();
        // Set after super.onDestroyView. mViewBinding still refers to the old view, so callers can
        // check this flag before touching it.
        mDestroyView = true;
    }

    /**
     * Same sizing as the status bar helper in BaseFragment: a stored height of zero or less
     * becomes 30 dp converted to pixels.
     */
    protected void setStatusBarHeight() {
        if (mViewBinding != null) {
            int statusBarHeight = MMKVUtils.decodeAppInt("mmkv_status_bar_height");
            IncludeStatusBarBinding statusBarBinding = IncludeStatusBarBinding.bind(mViewBinding.getRoot());
            View view = statusBarBinding.appStatusBarHeight;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = statusBarHeight <= 0 ? SizeUtils.dp2px(30) : statusBarHeight;
            view.setVisibility(View.VISIBLE);
        }
    }

    protected abstract VB getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    protected void initView(View view) {
    }

    protected View[] initClickViews() {
        return new View[0];
    }

    protected View[] initLongClickViews() {
        return new View[0];
    }

    /**
     * mClickViews is null until onViewCreated, so call this from initView or later.
     */
    protected void addOnClickListener(View.OnClickListener listener) {
        for (View view : mClickViews) {
            view.setOnClickListener(listener);
        }
    }

    protected void addOnLongClickListener(View.OnLongClickListener listener) {
        for (View view : mLongClickViews) {
            view.setOnLongClickListener(listener);
        }
    }

    /**
     * Returns without starting anything when mActivity is null.
     */
    protected void startActivity(Class<?> cls) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, cls);
        startActivity(intent);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Passes null text to the loading helper. The text overload passes the caller's string
     * instead.
     */
    public void showLoadingDialog() {
        ViewUnitsKt.showLoadingDialogFragment(this, null);
    }

    public void showLoadingDialog(String text) {
        ViewUnitsKt.showLoadingDialogFragment(this, text);
    }

    public void hideLoadingDialog() {
        ViewUnitsKt.hideLoadingDialogFragment(this);
    }

}
