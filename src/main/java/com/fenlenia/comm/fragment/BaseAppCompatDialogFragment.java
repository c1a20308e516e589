/*
 * Base class for dialog fragments built on a ViewBinding that the subclass supplies. Subclasses
 * provide the binding, optionally a custom Dialog, a setup routine, and arrays of views for the
 * click helpers to wire. onCreateView stores the binding and its root. onViewCreated gathers the
 * click arrays and then calls initView. onDestroyView hides any loading indicator and drops the
 * binding. The show overloads first remove any fragment already registered under the same tag.
 */
package com.fenlenia.comm.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.loading.LoadingUnitsKt;

/**
 * Description: AppCompatDialogFragment 封装类
 */

public abstract class BaseAppCompatDialogFragment<VB extends ViewBinding> extends AppCompatDialogFragment {

    protected FragmentActivity mContext;
    protected VB mViewBinding;
    protected View mRootView;

    private View[] mClickViews;
    private View[] mLongClickViews;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // mContext is filled only once the host activity's lifecycle targets CREATED, after which
        // the observer removes itself. Until then both startActivity helpers return without
        // starting anything.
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

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When initDialog returns non-null it is called a second time, and that second result is
        // the dialog used.
        if (initDialog() == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            return initDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass must return a non-null binding, and its root becomes the fragment's view.
        mViewBinding = getViewBinding(inflater, container);
        mRootView = mViewBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClickViews = initClickViews();
        mLongClickViews = initLongClickViews();
        initView();
    }

    @Override
    public void onDestroyView() {
        // The loading indicator tied to this fragment is hidden before the view goes. The binding
        // is then nulled, so mViewBinding is null until the next onCreateView.
        LoadingUnitsKt.forceHideLoading2(this);
        super.onDestroyView();
        mViewBinding = null;
    }

    public void show(FragmentManager manager) {
        // Uses the simple class name as the tag, so a second instance of the same class shown
        // through this overload removes the first.
        show(manager, getClass().getSimpleName());
    }

    /**
     * 重写DialogFragment show方法，避免重复触发
     *
     * @param manager 管理器
     * @param tag     标识
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any fragment already under this tag is removed with state loss allowed, so repeated show
        // calls leave one instance.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
        // An IllegalStateException from super.show is printed and not rethrown, so the caller sees
        // no error and the dialog is not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false whenever getDialog() is null.
     */
    public boolean isShow() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * Dismisses only a dialog that is showing, and allows state loss so the call does not depend
     * on whether state was saved.
     */
    public void dismissDialog() {
        if (getDialog() != null && getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Depends on onViewCreated having filled mClickViews. The default array is empty, so nothing
     * is wired unless initClickViews is overridden.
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
     * Does nothing while mContext is still null, that is, before the lifecycle observer from
     * onAttach has fired.
     */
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

    protected abstract VB getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    protected View[] initClickViews() {
        return new View[0];
    }

    protected View[] initLongClickViews() {
        return new View[0];
    }

    /**
     * Returning null makes onCreateDialog fall back to the default AppCompatDialogFragment dialog.
     */
    protected abstract Dialog initDialog();

    protected abstract void initView();
}
