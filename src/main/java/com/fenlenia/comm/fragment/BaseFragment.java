/*
 * Base fragment for an MVP pairing in which the subclass supplies a ViewBinding, a view interface
 * and a presenter. In onViewCreated the view and presenter are created once and kept across view
 * recreations. The presenter is then attached to the view and registered as a lifecycle observer,
 * the click arrays are gathered, and initView runs. It also captures the host activity once its
 * lifecycle targets CREATED, offers startActivity and loading dialog helpers, and sizes a status
 * bar spacer.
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.databinding.IncludeStatusBarBinding;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.loading.LoadingUnitsKt;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.mvp.BasePresenter;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

public abstract class BaseFragment<VB extends ViewBinding, T1 extends IBaseView, T2 extends BasePresenter<T1>> extends Fragment {

    protected String TAG;

    protected FragmentActivity mContext;
    protected VB mViewBinding;
    protected View mRootView;
    private T1 mView;
    private T2 mPresenter;
    private View[] mClickViews;
    private View[] mLongClickViews;

    /**
     * Null before the first onViewCreated, and always null if createPresenter returns null.
     */
    protected T2 getPresenter() {
        return mPresenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Waits for the host activity's lifecycle to target CREATED, stores the activity, then
        // unregisters itself. mContext is null before that point.
        requireActivity().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event.getTargetState() == Lifecycle.State.CREATED) {
                    if (context instanceof FragmentActivity) {
                        mContext = (FragmentActivity) context;
                    } else {
                        mContext = getActivity();
                    }
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG is set here, so it is null if read before onCreate.
        TAG = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = getViewBinding(inflater, container);
        LogUtils.debug("==baseFragment==", "onCreateView");
        mRootView = mViewBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.debug("==baseFragment==", "onViewCreated");
        // The null checks keep the first view and presenter across view recreations. If either
        // factory returns null, no attachView call is made.
        if (mView == null) {
            mView = createView();
        }
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }

        if (mPresenter != null && mView != null) {
            mPresenter.attachView(mView);
        }

        // The presenter observes the lifecycle only when createPresenter returned one.
        if (mPresenter != null) {
            // This registers on the fragment's own lifecycle, not the view's, and runs again on
            // every onViewCreated.
            getLifecycle().addObserver(mPresenter);
        }
        // The arrays are gathered before initView, so initView can call addOnClickListener and
        // addOnLongClickListener.
        mClickViews = initClickViews();
        mLongClickViews = initLongClickViews();
        initView();
    }

    @Override
    public void onDestroyView() {
        // Hides any loading indicator before the view is torn down. mViewBinding is not reset
        // here.
        LoadingUnitsKt.forceHideLoading2(this);
        super.onDestroyView();
    }

    /**
     * Reads the height stored under mmkv_status_bar_height and applies it to the spacer from the
     * included status bar layout. A stored value of zero or less becomes 30 dp converted to
     * pixels. The binding's layout must include that status bar layout, and the spacer is made
     * visible.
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

    /**
     * Depends on onViewCreated having run, since mClickViews is null before then.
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

    protected void initView() {
    }

    protected View[] initClickViews() {
        return new View[0];
    }

    protected View[] initLongClickViews() {
        return new View[0];
    }

    protected abstract VB getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract T1 createView();

    protected abstract T2 createPresenter();

    protected void startActivity(Class<?> cls) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Passes null text to the loading helper, while the overload below passes the caller's string.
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
