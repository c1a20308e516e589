package com.selsano.www.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.mvp.BasePresenter;
import com.fenlenia.comm.utils.GrayManager;

/**
 * A view-binding page with a presenter: the presenter is made and given its view before initView
 * runs, and it lets go of the view when the page is destroyed. While the operators have gray set
 * (stored by the splash), the page draws gray.
 */
public abstract class BaseAppCompatActivity<VB extends ViewBinding, V extends IBaseView, P extends BasePresenter<V>>
        extends BaseViewBindingActivity<VB> {

    protected AppCompatActivity mContext;
    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
            getLifecycle().addObserver(mPresenter);
        }
        super.onCreate(savedInstanceState);
        if (MMKVUtils.decodeAppBoolean("isGray")) {
            GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
        } else {
            GrayManager.getInstance().setLayerRecover(getWindow().getDecorView());
        }
    }

    protected abstract V createView();

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }
}
