/*
 * Base activity for screens built on view binding. onCreate puts a shared title layout in as the
 * content view and wires its back button to finish. It then applies edge-to-edge inset handling
 * through showTitle, asks the subclass for its binding and its click and long-click view arrays,
 * and finally calls initView. Subclasses also get title setters, inset and status-bar helpers, and
 * loading, tip and web dialogs. Teardown runs through destroy_2 at most once, reached from onPause
 * while finishing or from onDestroy, and onResume checks WechatUtils flags to post a share event.
 */
package com.selsano.www.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.dialog.WebFullDialog;
import com.selsano.www.dialog.WebHalfDialog;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.utils.AppRequestUtils;
import com.selsano.www.utils.ShareQQUtils;
import com.selsano.www.utils.WechatUtils;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.databinding.ActivityTitleBinding;
import com.fenlenia.comm.databinding.IncludeStatusBarBinding;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.loading.LoadingUnitsKt;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.SoftInputUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;
import com.fenlenia.comm.utils.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * VB is the subclass's binding type; getViewBinding supplies it once during onCreate, after the
 * title layout is already the content view.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Set to this in onCreate, so it stays null until then.
     */
    protected AppCompatActivity mActivity;

    /**
     * Assigned in onCreate only after the title content view and inset setup, so
     * setStatusBarHeight(int) and other users must not run earlier.
     */
    public VB mViewBinding;
    /**
     * Filled once in onCreate; addOnClickListener and addOnLongClickListener iterate these arrays,
     * so calling them before onCreate throws a NullPointerException.
     */
    private View[] mClickViews;
    private View[] mLongClickViews;

    /**
     * Every title setter and getter dereferences this binding, so they are usable only after
     * onCreate has inflated it.
     */
    protected ActivityTitleBinding mTitleBinding;
    /**
     * Records the flag from the most recent showTitle call.
     */
    public boolean mShowTitleLayout;
    /**
     * Kept so onPause can dismiss whichever web dialog is still referenced when the activity is
     * finishing.
     */
    private WebFullDialog mWebFullDialog;
    private WebHalfDialog mWebHalfDialog;

    /**
     * Teardown hook that destroy_2 calls at most once; overrides should call super to keep the
     * forced hiding of the loading indicator.
     */
    protected void onDestroyed() {
        LoadingUnitsKt.forceHideLoading2(this);
    }

    protected void setTitleName(String name) {
        mTitleBinding.titleName.setText(name);
    }

    protected void setTitleRightText(String txt) {
        mTitleBinding.titleRightText.setText(txt);
    }

    protected void setTitleRightTextColor(int colorId) {
        // The argument goes straight to setTextColor, so it is treated as a packed color value,
        // unlike setTitleRightBtnColor, which resolves a color resource id.
        mTitleBinding.titleRightText.setTextColor(colorId);
    }

    protected void setTitleRightBtnText(String txt) {
        mTitleBinding.titleRightBtn.setText(txt);
    }

    protected void setTitleRightBtnSize(float size) {
        // The size is interpreted in dp, not sp, so it does not follow the user's font scale.
        mTitleBinding.titleRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    protected void setTitleRightBtnColor(Context ctx, int colorId) {
        mTitleBinding.titleRightBtn.setTextColor(ContextCompat.getColor(ctx, colorId));
    }

    protected void setTitleRightBtnColorStateList(Context ctx, int colorStateId) {
        mTitleBinding.titleRightBtn.setTextColor(ContextCompat.getColorStateList(ctx, colorStateId));
    }

    protected void setTitleRightBtnBold(boolean isBold) {
        // defaultFromStyle swaps in the default font family, dropping any custom typeface set on
        // the button.
        mTitleBinding.titleRightBtn.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    protected void setTitleRightBtnEnabled(boolean isEnabled) {
        mTitleBinding.titleRightBtn.setEnabled(isEnabled);
    }

    protected void setTitleRightBtnBackground(int resId) {
        mTitleBinding.titleRightBtn.setBackgroundResource(resId);
    }

    protected void setTitleRightIcon(int resId) {
        mTitleBinding.titleRightIcon.setImageResource(resId);
    }

    protected AppCompatImageView getTitleBack() {
        return mTitleBinding.titleBack;
    }

    protected AppCompatTextView getTitleRightText() {
        return mTitleBinding.titleRightText;
    }

    protected AppCompatImageView getTitleRightIcon() {
        return mTitleBinding.titleRightIcon;
    }

    /**
     * Guards destroy_2 because both onPause (when finishing) and onDestroy call it.
     */
    private boolean isDestroyed = false;
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only on API 26 exactly, and only for translucent or floating themes, the manifest
        // orientation is reset before super.onCreate, because the platform's onCreate on that
        // release rejects fixed orientations for such activities.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LogUtils.debug("==BaseBindingActivity==", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so the event is logged and
        // reported with the current user id.
        if (savedInstanceState != null) {
            LogUtils.debug("==BaseBindingActivity==", getClass().getSimpleName() + "重建");
            AnalysisHelper.onExceptionEvent(AppUserManager.getInstance().getMyUid(), "BaseBindingActivity", getClass().getSimpleName() + "重建");
        }
        mActivity = this;
        mTitleBinding = ActivityTitleBinding.inflate(getLayoutInflater());
        mTitleBinding.titleBack.setOnClickListener(mOnClickListener);
        setContentView(mTitleBinding.getRoot());
        // Default setup: title visible, dark status-bar text, and decor padding for both the top
        // and bottom insets.
        showTitle(true, true, true, true);
        mViewBinding = getViewBinding();
        mClickViews = initClickViews();
        mLongClickViews = initLongClickViews();
        // initView runs last, so it can rely on mViewBinding and both view arrays being set.
        initView();
    }

    /**
     * Called exactly once from onCreate.
     */
    protected abstract VB getViewBinding();

    /**
     * Returning an empty array makes addOnClickListener a no-op instead of failing.
     */
    protected View[] initClickViews() {
        return new View[0];
    }

    protected View[] initLongClickViews() {
        return new View[0];
    }

    protected void initView() {
    }

    /**
     * 适配 android 8.0 透明主题的页面无法设置方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On the same API 26 translucent or floating case, orientation requests are dropped
        // silently rather than passed to the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtils.debug("==BaseBindingActivity==", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Uses reflection to read the internal Window styleable, obtains the theme's attributes and
     * calls the hidden static ActivityInfo.isTranslucentOrFloating. Any failure is caught and
     * yields false, so both Oreo workarounds are then skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            final int[] MStyleableWindow = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);

            final TypedArray ta = obtainStyledAttributes(MStyleableWindow);
            final Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{TypedArray.class});

            isTranslucentOrFloatingMethod.setAccessible(true);
            // A null receiver is used because the reflected method is static.
            isTranslucentOrFloating = (Boolean) isTranslucentOrFloatingMethod.invoke(null, ta);
            ta.recycle();
            isTranslucentOrFloatingMethod.setAccessible(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Overwrites screenOrientation in Activity's private mActivityInfo with UNSPECIFIED; returns
     * false if the field cannot be found or accessed.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The subclass hook runs after super.onPause on every pause, finishing or not.
        onPaused();

        // 如果 Destroy
        if (isFinishing()) {
            if (mWebFullDialog != null) {
                mWebFullDialog.dismiss();
                mWebFullDialog = null;
            }
            if (mWebHalfDialog != null) {
                mWebHalfDialog.dismiss();
                mWebHalfDialog = null;
            }
            destroy_2();
        }
    }

    protected void onPaused() {
    }

    //canStatusBarTextColor 为false 表示状态栏文字为白色  true 表示状态栏文字为黑色
    //showTitle 是否显示页面头部标题，false 隐藏 true 显示
    protected void showTitle(boolean showTitle, boolean canStatusBarTextColor, boolean setMarginTop, boolean setMarginBottom) {
        mShowTitleLayout = showTitle;
        // GONE rather than INVISIBLE, so a hidden title takes no layout space.
        mTitleBinding.titleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        showLightStatusBars(canStatusBarTextColor, setMarginTop, setMarginBottom);
    }

    //protect 为false 表示状态栏文字为白色  true 表示状态栏文字为黑色
    protected void showLightStatusBars(boolean protect, boolean setMarginTop, boolean setMarginBottom) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // With a null controller the status-bar text appearance is left unchanged, but the inset
        // handling below still runs.
        if (controller != null) {
            controller.setAppearanceLightStatusBars(protect);
        }

        // Drawing behind the system bars is turned on, and the listener pads the decor view back.
        // Each call installs a new listener, so the flags from the latest call win. Example: top
        // inset 80 px, bottom 48 px, setMarginTop true, setMarginBottom false gives padding (0,
        // 80, 0, 0).
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                LogUtils.debug("==inset==", insets.getSystemWindowInsetTop() + "==" + insets.getSystemWindowInsetBottom());
                v.setPadding(0, setMarginTop ? insets.getSystemWindowInsetTop() : 0, 0, setMarginBottom ? insets.getSystemWindowInsetBottom() : 0);

                // The shared bar heights cached in AppManager are rewritten only when the new
                // inset differs from the cached value.
                int statusBarHeight = AppManager.getInstance().getStatusBarHeight();
                int navigationBarHeight = AppManager.getInstance().getNavigationBarHeight();
                if (insets.getSystemWindowInsetTop() != statusBarHeight) {
                    AppManager.getInstance().setStatusBarHeight(insets.getSystemWindowInsetTop());
                }
                if (insets.getSystemWindowInsetBottom() != navigationBarHeight) {
                    AppManager.getInstance().setNavigationBarHeight(insets.getSystemWindowInsetBottom());
                }

                // Subclasses see every inset dispatch here; the insets are returned unconsumed.
                initWindowInsets(insets);
                return insets;
            }
        });
    }

    protected void initWindowInsets(WindowInsets insets) {
    }

    protected void setStatusBarHeight(int height) {
        // Binds the status-bar include inside the subclass root, so that root must contain the
        // include's views. A height of 0 or less falls back to 30 dp.
        IncludeStatusBarBinding statusBarBinding = IncludeStatusBarBinding.bind(mViewBinding.getRoot());
        statusBarBinding.appStatusBarHeight.getLayoutParams().height = height <= 0 ? SizeUtils.dp2px(30f) : height;
        statusBarBinding.appStatusBarHeight.setVisibility(View.VISIBLE);
    }

    /**
     * A null view is ignored; a height of 0 or less falls back to 45 dp, and the view is made
     * visible first.
     */
    public void setStatusBarHeight(View mView, int height) {
        if (mView == null) {
            return;
        }
        mView.setVisibility(View.VISIBLE);
        mView.getLayoutParams().height = height <= 0 ? SizeUtils.dp2px(45f) : height;
    }

    protected void setStatusBarColor(int colorId) {
        // colorId is a resource id, resolved against this activity.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    //显示输入法
    protected void showIme() {
        // Does nothing when no insets controller is available.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.ime());
        }
    }

    //隐藏输入法
    protected void hideIme() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.ime());
        }
    }

    protected void addOnClickListener(View.OnClickListener listener) {
        // Every view in the array gets the same listener instance.
        for (View v : mClickViews) {
            v.setOnClickListener(listener);
        }
    }

    protected void addOnLongClickListener(View.OnLongClickListener listener) {
        for (View v : mLongClickViews) {
            v.setOnLongClickListener(listener);
        }
    }

    protected void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    protected void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoadingDialog() {
        // A null message is passed through to the loading dialog fragment.
        ViewUnitsKt.showLoadingDialogFragment(this, null);
    }

    public void showLoadingDialog(String msg) {
        ViewUnitsKt.showLoadingDialogFragment(this, msg);
    }

    public void hideLoadingDialog() {
        ViewUnitsKt.hideLoadingDialogFragment(this);
    }

    public void hideSoftKeyboard(MotionEvent ev) {
        try {
            // Only ACTION_DOWN is checked: a touch inside the focused view keeps the keyboard
            // open, and a touch anywhere else hides it. Any exception is swallowed.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v != null && v.getWindowToken() != null) {

                    if (ViewUtils.isTouchView(ev, v)) {
                        // 以下代码点击EditText时输入框不消失
                    } else {
                        // 隐藏软键盘
                        SoftInputUtils.hideSoftInputFromWindow(this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request codes are forwarded to ShareQQUtils; every other result is
        // handled by super alone.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            ShareQQUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showWebFullDialog(String url, long myUid) {
        // The dialog is shown before setData is called. Its cancel callback dismisses it and then
        // returns the base listener's result.
        mWebFullDialog = new WebFullDialog(this);
        mWebFullDialog.show();
        mWebFullDialog.setData(url, myUid);
        mWebFullDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onCancel(AppCompatDialog dialog, String... msg) {
                mWebFullDialog.dismiss();
                return super.onCancel(dialog, msg);
            }
        });
    }

    public void showWebHalfDialog(String url, long myUid) {
        mWebHalfDialog = new WebHalfDialog(this);
        mWebHalfDialog.show();
        mWebHalfDialog.setData(url, myUid);
        mWebHalfDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onCancel(AppCompatDialog dialog, String... msg) {
                mWebHalfDialog.dismiss();
                return super.onCancel(dialog, msg);
            }
        });
    }

    /**
     * If finish is true, confirming the tip also finishes the activity; a cancel never does.
     */
    public void showTipDialog(String title, String content, String confirm, boolean cancelable, boolean cancelOutSide, final boolean finish) {
        CommTipDialog commTipDialog = new CommTipDialog(this);
        commTipDialog.show();
        commTipDialog.setCancelable(cancelable);
        commTipDialog.setCanceledOnTouchOutside(cancelOutSide);
        commTipDialog.setDialogTitle(title);
        commTipDialog.setDialogContent(content);
        commTipDialog.setDialogConfirm(confirm);
        commTipDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... msg) {
                if (finish) {
                    finish();
                }
                return super.onConfirm(dialog, msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only on API 29 does back go through finishAfterTransition instead of the default
        // handling; the log line runs in both cases.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
        LogUtils.debug("==BaseActivity==", getClass().getSimpleName() + "\t onBackPressed");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug("==BaseActivity==", getClass().getSimpleName() + "\t onDestroy");
        // Runs after super.onDestroy, and is a no-op if onPause already tore down while finishing.
        destroy_2();
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.debug("==BaseActivity==", getClass().getSimpleName() + "\t finish");
    }

    private void destroy_2() {
        // Returning early keeps onDestroyed to a single call per instance.
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        LogUtils.debug("==BaseActivity==", getClass().getSimpleName() + "\t destroy");

        onDestroyed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("==BaseActivity==", getClass().getSimpleName() + "\t onResume");
        // Runs on every resume, not only on the first one.
        AppRequestUtils.INSTANCE.openAppNotification(this);
        // When a share opened WeChat, the open flag is cleared on return. If no callback arrived,
        // the event LIVE_SHARE_SUCCESS is posted; otherwise only the callback flag is cleared. For
        // example, isOpen true with isCallBack false posts the event, while isOpen true with
        // isCallBack true posts nothing.
        if (WechatUtils.getInstance().mIsOpen()) {
            WechatUtils.getInstance().setIsOpen(false);
            if (WechatUtils.getInstance().mIsCallBack()) {
                WechatUtils.getInstance().setIsCallBack(false);
            } else {
                LogUtils.debug("==wechat==", "留在微信");
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setEventCode(MessageEventCode.LIVE_SHARE_SUCCESS);
                EventBus.getDefault().post(messageEvent);
            }
        }
    }
}
