/*
 * Base for PopupWindows whose content comes from a ViewBinding that each subclass supplies. The
 * constructor sizes the pop to wrap content and registers an internal dismiss listener. It can
 * also dim the host Activity window through its alpha, and then it inflates the binding and calls
 * initView. dismiss restores the host window alpha to 1. A listener given to setOnDismissListener
 * is kept as a proxy, which the internal listener calls.
 */
package com.selsano.www.dialog.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

/**
 * 弹窗基类
 */
public abstract class BasePop<VB extends ViewBinding> extends PopupWindow {

    protected VB mViewBind;
    protected Activity activity;
    protected float alpha = 0.6f;
    protected boolean showAlpha;

    public BasePop(Activity context) {
        this(context, false);
    }

    // alpha 可设为0.0f-1.0f
    public BasePop(Activity context, float alpha) {
        // Any alpha above zero turns dimming on; zero or below builds an undimmed pop.
        this(context, alpha > 0F);
        this.alpha = alpha;
        if (showAlpha) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = this.alpha;
            getWindow().setAttributes(lp);
        }
    }

    public BasePop(Activity context, boolean showAlpha) {
        activity = context;
        this.showAlpha = showAlpha;

        // Field initialisers have already run at this point, so the internal listener is non-null.
        // The overridden setter below only swaps the proxy and leaves this registration in place.
        super.setOnDismissListener(_onDismissListener);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Dimming here uses this.alpha, which the float constructor has not yet assigned, so the
		// default 0.6f is applied at this point; the float constructor then applies its value.
		if (showAlpha) {
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable());
            //产生阴影效果
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = alpha;
            getWindow().setAttributes(lp);
        }

        // getViewBinding and initView run before any subclass constructor body, so they can rely
        // only on fields of this base class, such as activity.
        mViewBind = getViewBinding();
        setContentView(mViewBind.getRoot());
        setFocusable(true);


        initView();
    }

    protected abstract VB getViewBinding();

    protected void initView() {

    }

    protected Window getWindow() {
        return activity.getWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //设置回原来值，因为alpha值是表示当前界面的属性的。
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1;
        getWindow().setAttributes(lp);
    }

    private OnDismissListener _onDismissListener = new OnDismissListener() {
        @Override
        public void onDismiss() {
            // Exceptions thrown by the caller's listener are caught and dropped.
            try {
                if (_onDismissListenerProxy != null) {
                    _onDismissListenerProxy.onDismiss();
                }
            } catch (Exception ex) {
            }
        }
    };

    OnDismissListener _onDismissListenerProxy;

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        _onDismissListenerProxy = onDismissListener;
    }

    /** 自动在onPause中dismiss当前pop */
    private boolean autoDismissOnPause;
    public boolean isAutoDismissOnPause (){
        return autoDismissOnPause;
    }
    /**
     * Returns this for chaining; in this class only isAutoDismissOnPause reads the flag.
     */
    public BasePop autoDismissOnPause (){
        autoDismissOnPause = true;
        return this;
    }
}
