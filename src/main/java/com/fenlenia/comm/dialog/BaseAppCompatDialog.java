/*
 * Base for view-binding dialogs that size and place their own window from BaseDialogConfig and
 * report their lifecycle to an OnDialogListener. On the first show, onCreate inflates the subclass
 * binding and attaches a lifecycle observer. It then calls BaseDialogConfig.getCleanInstance(),
 * lets the subclass pick click views and write config values in initView, and copies and clamps
 * those values into fields. show then applies the fields to the window in dialogShow: background,
 * gravity and animation, dim, size, offset, optional edge-to-edge insets and a gray layer. onStart
 * and onStop drive a LifecycleRegistry, and each stop swaps in a fresh registry so a later show
 * reports a new create, resume and destroy cycle.
 */
package com.fenlenia.comm.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.graphics.Insets;
import androidx.core.math.MathUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.R;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.DialogManager;
import com.fenlenia.comm.utils.GrayManager;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ScreenUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

/**
 * VB is the binding type returned by getViewBinding; its root becomes the content view in
 * onCreate.
 */
public abstract class BaseAppCompatDialog<VB extends ViewBinding> extends AppCompatDialog implements LifecycleOwner {
    private static final String TAG = "BaseAppCompatDialog";

    /**
     * The dialog's lifecycle as ComponentDialog gives it (AppCompatDialog of appcompat 1.3 has
     * none): created in onCreate, resumed in onStart, destroyed in onStop; a dialog shown again
     * starts a new one.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Kept in a field so onStop can re-add it to each new registry; stays null when the decor
     * view's tag is "dialog_ignore", and then no listener callbacks or DialogManager call happen.
     */
    private DefaultLifecycleObserver mLifecycleObserver;

    /**
     * Set to this in onCreate so the anonymous observer can pass the dialog to the listener.
     */
    private AppCompatDialog mAppCompatDialog;
    /**
     * Null until onCreate runs on the first show or create call, so subclass setters that use it
     * must be called after that.
     */
    public VB mViewBinding;
    /**
     * Set by a constructor or by subclass setters; subclasses treat null as "dismiss directly" on
     * their buttons.
     */
    public OnDialogListener mOnDialogListener;
    /**
     * Filled from initClickViews in onCreate just before initView, and read by addOnClickListener.
     */
    private View[] mClickViews;

    /**
     * 宽度比例
     */
    private float mWidthRatio;
    /**
     * 高度比例
     */
    private float mHeightRatio;
    /**
     * 固定宽度
     */
    private int mWidth;
    /**
     * 固定高度
     */
    private int mHeight;
    /**
     * 布局位置
     */
    private int mGravity;
    /**
     * 透明度 1.0为完全不透明，0.0为完全透明
     */
    private float mDimAmount;
    /**
     * 偏移位置，单位 dp
     */
    private int mX;
    /**
     * Vertical offset in dp; with mX it is converted to pixels in dialogShow and measured from the
     * edge chosen by mGravity, e.g. y = 16 with Gravity.BOTTOM lifts the window 16dp off the
     * bottom.
     */
    private int mY;
    /**
     * 全屏显示
     */
    private boolean mFull;
    /**
     * 透明状态栏（仅全屏时生效）。1.内容延伸到系统栏下 2.顶部状态栏透明，底部预留 3.底部状态栏透明，顶部预留
     */
    private int mTranslucent;
    /**
     * 是否设置状态栏为浅色外观（深色文字）
     */
    private boolean mLightStatusBars;

    /**
     * Uses R.style.ThemeDialogComm, like the other themed constructors that take no theme id.
     */
    public BaseAppCompatDialog(@NonNull Context context) {
        this(context, R.style.ThemeDialogComm);
    }

    public BaseAppCompatDialog(@NonNull Context context, OnDialogListener onDialogListener) {
        this(context, R.style.ThemeDialogComm, onDialogListener);
    }

    public BaseAppCompatDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public BaseAppCompatDialog(@NonNull Context context, @StyleRes int themeResId, OnDialogListener onDialogListener) {
        super(context, themeResId);
        this.mOnDialogListener = onDialogListener;
    }

    /**
     * Passes no theme id, so R.style.ThemeDialogComm is not applied and no listener is set here.
     */
    public BaseAppCompatDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Called once, from onCreate; the returned binding's root is set as the content view.
     */
    protected abstract VB getViewBinding();

    /**
     * Runs in onCreate after mViewBinding and mClickViews exist and before the config is read, so
     * BaseDialogConfig.getInstance() fields written here become this dialog's settings.
     */
    protected abstract void initView();

    /**
     * The default returns no views, so addOnClickListener attaches nothing.
     */
    protected View[] initClickViews() {
        return new View[]{};
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ON_RESUME moves the registry through STARTED to RESUMED; after a stop the registry is
        // new and still INITIALIZED, so on a later show this one event also delivers onCreate to
        // the observer before onResume.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onStop() {
        // Delivered while the old registry is still installed, so the observer's onDestroy fires
        // before the swap.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // A registry that has reached DESTROYED does not move back up, so a fresh one is needed
        // for the next show.
        mLifecycleRegistry = new LifecycleRegistry(this);
        if (mLifecycleObserver != null) {
            mLifecycleRegistry.addObserver(mLifecycleObserver);
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Dialog.onCreate runs only once per instance, so the binding is inflated once and reused
        // on later shows.
        mViewBinding = getViewBinding();
        setContentView(mViewBinding.getRoot());

        mAppCompatDialog = BaseAppCompatDialog.this;
        Object tag = null;
        // The decor view's tag lets a caller opt out of lifecycle reporting by setting it to
        // "dialog_ignore" before the first show.
        Window window = super.getWindow();
        if (window != null) {
            tag = window.getDecorView().getTag();
            LogUtils.debug(TAG, "tag：" + tag);
        }

        // Comparing on the constant side keeps a null tag on the reporting path.
        if (!"dialog_ignore".equals(tag)) {
            mLifecycleObserver = new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                    LogUtils.debug(TAG, "onCreate：" + mAppCompatDialog.getClass().getSimpleName());
                    if (mOnDialogListener != null) {
                        mOnDialogListener.onCreate(mAppCompatDialog, owner);
                    }
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                    LogUtils.debug(TAG, "onResume：" + mAppCompatDialog.getClass().getSimpleName());
                    if (mOnDialogListener != null) {
                        mOnDialogListener.onResume(mAppCompatDialog, owner);
                    }
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                    LogUtils.debug(TAG, "onDestroy：" + mAppCompatDialog.getClass().getSimpleName());
                    if (mOnDialogListener != null) {
                        mOnDialogListener.onDestroy(mAppCompatDialog, owner);
                    }

                    // Runs on every stop of a dialog that has the observer, passing this dialog's
                    // context to DialogManager.
                    DialogManager.Companion.instance().show(BaseAppCompatDialog.this.getContext());
                }
            };
            getLifecycle().addObserver(mLifecycleObserver);
        }

        // Called before initView, whose writes go to BaseDialogConfig.getInstance() and are read
        // back right after it returns.
        BaseDialogConfig.getCleanInstance();
        mClickViews = initClickViews();
        initView();
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        mWidthRatio = config.widthRatio;
        mHeightRatio = config.heightRatio;
        mWidth = config.width;
        mHeight = config.height;
        mDimAmount = config.dimAmount;
        mGravity = config.gravity;
        mX = config.x;
        mY = config.y;
        mFull = config.full;
        mTranslucent = config.translucent;
        mLightStatusBars = config.lightStatusBars;
        // A negative size becomes 0, which makes dialogShow fall back to the matching ratio.
        if (mWidth < 0) {
            mWidth = 0;
        }
        if (mHeight < 0) {
            mHeight = 0;
        }
        // Clamping fixes the ratio cases: 1.4 becomes 1 and so MATCH_PARENT, -0.2 becomes 0 and so
        // WRAP_CONTENT.
        mDimAmount = MathUtils.clamp(mDimAmount, 0F, 1F);
        mWidthRatio = MathUtils.clamp(mWidthRatio, 0F, 1F);
        mHeightRatio = MathUtils.clamp(mHeightRatio, 0F, 1F);

        // Taken from the same config, so a subclass can set both flags in initView.
        setCanceledOnTouchOutside(config.canceledOutside);
        setCancelable(config.cancelable);
    }

    /**
     * Needs mClickViews, which is assigned only in onCreate, so call it from initView or later.
     */
    protected void addOnClickListener(View.OnClickListener onClickListener) {
        for (View clickView : mClickViews) {
            clickView.setOnClickListener(onClickListener);
        }
    }

    /**
     * The loading helpers only delegate to ViewUnitsKt; the overloads without a title pass null.
     */
    public void showLoadingDialog(FragmentActivity activity) {
        ViewUnitsKt.showLoadingDialogFragment(activity, null);
    }

    public void showLoadingDialog(Fragment fragment) {
        ViewUnitsKt.showLoadingDialogFragment(fragment, null);
    }

    public void showLoadingDialog(FragmentActivity activity, String title) {
        ViewUnitsKt.showLoadingDialogFragment(activity, title);
    }

    public void showLoadingDialog(Fragment fragment, String title) {
        ViewUnitsKt.showLoadingDialogFragment(fragment, title);
    }

    public void hideLoadingDialog(FragmentActivity activity) {
        ViewUnitsKt.hideLoadingDialogFragment(activity);
    }

    public void hideLoadingDialog(Fragment fragment) {
        ViewUnitsKt.hideLoadingDialogFragment(fragment);
    }

    /**
     * 获得焦点时若布局宽度为0，强制重新布局刷新
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decor = window.getDecorView();
            if (decor.getWidth() == 0) {
                //请求重新布局
                decor.requestLayout();

                LogUtils.debug(TAG, "布局异常，重新布局");
            }
        }
    }

    @Override
    public void dismiss() {
        // A destroyed host Activity makes dismiss return without touching the window.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (AppUtils.isDestroy(activity)) {
                LogUtils.debug(TAG, getClass().getSimpleName() + "，Activity isDestroy：" + activity.getClass().getSimpleName());
                return;
            }
        }
        // Not showing means nothing to dismiss, so repeated calls are no-ops.
        if (!isShowing()) {
            return;
        }
        // Any exception from the platform dismiss is logged and swallowed; the caller sees no
        // error.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.debug(TAG, "dismiss Exception：" + e.getMessage());
        }
    }

    @Override
    public void show() {
        // A second show while visible returns without re-applying window settings.
        if (isShowing()) {
            return;
        }
        try {
            // On the first call super.show runs onCreate, so the config fields are filled before
            // dialogShow reads them; an exception in either step is logged and swallowed.
            super.show();
            dialogShow();
        } catch (Exception e) {
            LogUtils.debug(TAG, "show Exception：" + e.getMessage());
        }
    }


    /**
     * Window settings are reapplied on every show, after the window exists.
     */
    private void dialogShow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // 设置dialog背景色，去除黑色边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置dialog的位置
        window.setGravity(mGravity);
        /*
         * dialog的动画
         *   去掉dialog划入及划出的动画：android:windowAnimationStyle = "@null"
         * */
        LogUtils.debug(TAG, "mGravity = " + mGravity);
        // Matches the whole gravity value, so a combined value such as Gravity.TOP |
        // Gravity.CENTER_HORIZONTAL gets the center animation.
        switch (mGravity) {
            case Gravity.TOP://顶部
                window.setWindowAnimations(R.style.TopDialogTheme);
                break;
            case Gravity.BOTTOM://底部
                window.setWindowAnimations(R.style.BottomDialogTheme);
                break;
            default://中间
                window.setWindowAnimations(R.style.CenterDialogTheme);
                break;
        }
        // 设置背景变暗程度
        if (mDimAmount > 0) {
            window.setDimAmount(mDimAmount);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            // A dim of 0 clears FLAG_DIM_BEHIND, so nothing behind the dialog is darkened.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // 设置宽高
        int width, height;
        // Full screen wins over sizes and ratios; otherwise a fixed dp size wins over a ratio,
        // e.g. width 0 with ratio 0.8 on a 1080px screen gives 864px, ratio 0 gives WRAP_CONTENT
        // and ratio 1 gives MATCH_PARENT.
        if (mFull) {
            width = WindowManager.LayoutParams.MATCH_PARENT;
            height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            if (mWidth > 0) {
                width = SizeUtils.dp2px(mWidth);
            } else {
                if (mWidthRatio == 0) {
                    width = WindowManager.LayoutParams.WRAP_CONTENT;
                } else if (mWidthRatio == 1) {
                    width = WindowManager.LayoutParams.MATCH_PARENT;
                } else {
                    width = (int) (ScreenUtils.getScreenWidth() * mWidthRatio);
                }
            }

            if (mHeight > 0) {
                height = SizeUtils.dp2px(mHeight);
            } else {
                if (mHeightRatio == 0) {
                    height = WindowManager.LayoutParams.WRAP_CONTENT;
                } else if (mHeightRatio == 1) {
                    height = WindowManager.LayoutParams.MATCH_PARENT;
                } else {
                    height = (int) (ScreenUtils.getScreenHeight() * mHeightRatio);
                }
            }
        }
        window.setLayout(width, height);

        // 设置dialog的偏移位置
        WindowManager.LayoutParams params = window.getAttributes();
        // Offsets are stored in dp and set as pixels, relative to the gravity edge.
        params.x = SizeUtils.dp2px(mX);
        params.y = SizeUtils.dp2px(mY);
        window.setAttributes(params);

        // 向上扩展到状态栏
        if (isFull(width, height)) {
            // Edge-to-edge is applied only when isFull holds and mTranslucent is 1, 2 or 3; any
            // other value keeps the system's default fitting.
            if (mTranslucent == 1 || mTranslucent == 2 || mTranslucent == 3) {
                WindowCompat.setDecorFitsSystemWindows(window, false);
                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
                insetsController.setAppearanceLightStatusBars(mLightStatusBars);

                ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new OnApplyWindowInsetsListener() {
                    @NonNull
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                        // Mode 2 pads the decor for the bottom system bar only and mode 3 for the
                        // top only; mode 1 adds no padding, so content runs under both bars. The
                        // insets are returned as they are.
                        Insets mInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        if (mTranslucent == 2) {
                            view.setPadding(0, 0, 0, mInsets.bottom);
                        } else if (mTranslucent == 3) {
                            view.setPadding(0, mInsets.top, 0, 0);
                        }
                        return insets;
                    }
                });
            }
        }

        // Both app-level flags must be true for the gray layer; any other combination restores the
        // normal layer, so a reused dialog follows the current flags.
        boolean gray = MMKVUtils.decodeAppBoolean("isGray");
        boolean isMainActivity = MMKVUtils.decodeAppBoolean("isMainActivity");
        if (gray && isMainActivity) {
            GrayManager.getInstance().setLayerGrayType(window.getDecorView());
        } else {
            GrayManager.getInstance().setLayerRecover(window.getDecorView());
        }
    }

    /**
     * True for mFull or for width and height that both resolved to MATCH_PARENT, e.g. size 0 with
     * both ratios 1.
     */
    private boolean isFull(int width, int height) {
        if (width == WindowManager.LayoutParams.MATCH_PARENT
                && height == WindowManager.LayoutParams.MATCH_PARENT) {
            return true;
        }
        return false;
    }
}
