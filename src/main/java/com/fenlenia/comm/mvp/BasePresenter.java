/*
 * Keeps its view behind a WeakReference so the presenter never holds the view alive. attachView
 * sets the view; detachView, or onDestroy once this presenter observes a lifecycle, clears it.
 * getView returns null before attach, after detach, or once the view is collected, so callers must
 * check for null.
 */
package com.fenlenia.comm.mvp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.utils.LogUtils;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends IBaseView> implements DefaultLifecycleObserver {

    private WeakReference<T> mView;

    public T getView() {
        return mView == null ? null : mView.get();
    }

    public void attachView(T view) {
        this.mView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        LogUtils.d("BasePresenter", "onDestroy ==>" + getClass().getName());
        detachView();
    }
}
