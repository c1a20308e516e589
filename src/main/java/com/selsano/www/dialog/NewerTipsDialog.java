/*
 * Shows a full-screen guide overlay that covers the screen with a translucent black CoverDrawable
 * built around one highlight rectangle, puts the transparent tappable view viewClick over that
 * rectangle and places a tip image (viewIcon) next to it. The step number given at construction
 * picks the layout routine: initView calls initStep, which calls one initStepN. Steps 2, 104 and 5
 * take their geometry from an int[] location or a Rect, and refreshStep2/refreshStep104 can re-run
 * a layout later with a new location. show() reads a per-user progress value stored under
 * "code_newer_tips" and displays the dialog only when that value matches the step and the user's
 * gender fits the step; it writes the next step's value before displaying. Taps are reported
 * through a Boolean callback, and each tap handler sets its own value.
 */
package com.selsano.www.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.databinding.DialogNewerTipsBinding;
import com.selsano.www.listener.OnCallBack;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.widget.CoverDrawable;
import com.fenlenia.comm.R;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ScreenUtils;
import com.fenlenia.comm.utils.SizeUtils;

/**
 * Each instance shows exactly one guide step, and that step is fixed for the life of the dialog.
 */
public class NewerTipsDialog extends BaseAppCompatDialog<DialogNewerTipsBinding> {

    /**
     * Read in three places: initStep chooses the layout with it, the background click handler uses
     * it to decide whether to dismiss, and show() compares it with the stored progress value.
     */
    private final int mStep;
    /**
     * Read only by initStep5. If it is null, step 5 returns early and no highlight is laid out.
     */
    private Rect mRect;
    /**
     * Screen position as x at index 0 and y at index 1. Steps 2 and 104 read it, and the refresh
     * methods replace it.
     */
    private int[] mLocation;
    /**
     * May stay null. Every click handler checks it at tap time, so a callback set after show()
     * still receives later taps.
     */
    private OnCallBack<Boolean> onCallBack;

    /**
     * Intended for steps whose geometry comes from screen metrics or app-wide values (1, 3, 4,
     * 101, 103). If steps 2, 104 or 5 are built with this constructor, their input stays null and
     * their layout returns early.
     */
    public NewerTipsDialog(FragmentActivity activity, int step) {
        super(activity, R.style.ThemeDialogFull);
        mStep = step;
    }

    /**
     * For step 5. The Rect is kept as given and used in screen coordinates for both the highlight
     * and the tap area's top and size.
     */
    public NewerTipsDialog(FragmentActivity activity, int step, Rect rect) {
        super(activity, R.style.ThemeDialogFull);
        mStep = step;
        mRect = rect;
    }

    /**
     * For steps 2 and 104. The array needs at least two entries, because index 1 is read as the
     * top edge.
     */
    public NewerTipsDialog(FragmentActivity activity, int step, int[] location) {
        super(activity, R.style.ThemeDialogFull);
        mStep = step;
        mLocation = location;
    }

    /**
     * The Boolean tells the caller which area was tapped. The background handler in initView
     * always passes false, and the highlight handlers pass true, except step 3, which passes
     * false.
     */
    public void setOnCallBack(OnCallBack<Boolean> onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected DialogNewerTipsBinding getViewBinding() {
        return DialogNewerTipsBinding.inflate(getLayoutInflater());
    }

    /**
     * The four dialog settings go onto the object returned by BaseDialogConfig.getInstance(): no
     * dimming, not cancelable, full screen, translucent. They are set before the step layout is
     * built.
     */
    @Override
    protected void initView() {
        BaseDialogConfig baseDialogConfig = BaseDialogConfig.getInstance();
        baseDialogConfig.dimAmount = 0.0f;
        baseDialogConfig.cancelable = false;
        baseDialogConfig.full = true;
        baseDialogConfig.translucent = 1;
        initStep();
        // This handler covers taps on the overlay outside viewClick. Here the callback runs before
        // any dismiss, while the highlight handlers dismiss first and then call back.
        mViewBinding.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallBack != null) {
                    onCallBack.onCallBack(false);
                }
                // Steps 101, 103 and 104 stay open after a tap outside the highlight, so the user
                // has to tap the highlighted area to close them. All other steps close on any tap.
                if (mStep != 101 && mStep != 103 && mStep != 104) {
                    dismiss();
                }
            }
        });
    }

    /**
     * A step with no case here, for example 102, gets no layout call, so parent, viewClick and
     * viewIcon keep the settings from the inflated layout.
     */
    private void initStep() {
        switch (mStep) {
            case 1: {
                initStep1();
            }
            break;
            case 2: {
                initStep2();
            }
            break;
            case 3: {
                initStep3();
            }
            break;
            case 4: {
                initStep4();
            }
            break;
            case 5: {
                initStep5();
            }
            break;
            case 101: {
                initStep101();
            }
            break;
            case 103: {
                initStep103();
            }
            break;
            case 104: {
                initStep104();
            }
            break;
        }
    }

    /**
     * Highlights the second tab slot from the right in a bottom bar sitting directly above the
     * navigation bar. Example: width 1080 with the live tab hidden gives 4 tabs of 270, so right =
     * 810 and left = 540. With 5 tabs of 216, right = 864 and left = 648.
     */
    private void initStep1() {
        int navigationBarHeight = AppManager.getInstance().getNavigationBarHeight();
        int tabCount = AppManager.getInstance().isHideLiveTab() ? 4 : 5;
        int itemWidth = ScreenUtils.getScreenWidth() / tabCount;
        int paddingBottom = SizeUtils.dp2px(58);
        // The highlight band is 58dp tall and ends at the navigation bar. Example: screen height
        // 2340, navigation bar 126 and density 3 give bottom 2214 and top 2040.
        int bottom = ScreenUtils.getScreenHeight() - navigationBarHeight;
        int top = bottom - paddingBottom;
        int right = ScreenUtils.getScreenWidth() - itemWidth;
        int left = right - itemWidth;
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        // Uses the same left/top/right/bottom that viewClick gets below, so the tappable view sits
        // exactly on the highlighted rectangle.
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, left, top, right, bottom, SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        messageLayoutParams.width = itemWidth;
        messageLayoutParams.height = paddingBottom;
        // Pinning viewClick to the parent's start and top makes leftMargin and topMargin act as
        // absolute screen x and y.
        messageLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.leftMargin = left;
        messageLayoutParams.topMargin = top;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        // Tapping the highlighted tab closes the dialog and reports true.
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_1);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        // With both start and end constrained to viewClick, the icon is centred over the tab, and
        // bottomToTop places it just above. The 35dp right margin then moves it off centre towards
        // the left.
        iconLayoutParams.startToStart = com.selsano.www.R.id.viewClick;
        iconLayoutParams.endToEnd = com.selsano.www.R.id.viewClick;
        iconLayoutParams.bottomToTop = com.selsano.www.R.id.viewClick;
        iconLayoutParams.rightMargin = SizeUtils.dp2px(35);
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * Without a location, nothing is laid out. refreshStep2 can supply one later and re-run this
     * method.
     */
    private void initStep2() {
        if (mLocation == null) {
            return;
        }
        // The band runs from the given x to the right screen edge and is 73dp tall, starting at
        // the given y.
        int paddingBottom = SizeUtils.dp2px(73);
        int left = mLocation[0];
        int top = mLocation[1];
        int right = ScreenUtils.getScreenWidth();
        int bottom = top + paddingBottom;
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, left, top, right, bottom, 0, 0);
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        // The tap area spans the full width even though the highlight starts at mLocation[0], so
        // taps to the left of the highlight on that row also count as highlight taps.
        messageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        messageLayoutParams.height = paddingBottom;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topMargin = top;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_2);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        iconLayoutParams.startToStart = com.selsano.www.R.id.viewClick;
        iconLayoutParams.endToEnd = com.selsano.www.R.id.viewClick;
        // The icon is centred under the band, 6dp below it.
        iconLayoutParams.topToBottom = com.selsano.www.R.id.viewClick;
        iconLayoutParams.topMargin = SizeUtils.dp2px(6);
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * The row's y comes from LoveApplication, so that value must already be set when the dialog is
     * built. Otherwise the highlight sits wherever the stored value points.
     */
    private void initStep3() {
        int step3Y = LoveApplication.getInstance().getNewerTipsStep3Y();
        int paddingBottom = SizeUtils.dp2px(40);
        int bottom = step3Y + paddingBottom;
        // Horizontal bounds are fixed insets: 48dp from the left and 88dp from the right. Example:
        // width 1080 at density 3 gives left 144, right 816 and item width 672. The height is
        // 40dp.
        int left = SizeUtils.dp2px(48);
        int right = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(88);
        int itemWidth = right - left;
        int itemHeight = SizeUtils.dp2px(40);
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, left, step3Y, right, bottom, SizeUtils.dp2px(14), SizeUtils.dp2px(14));
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        messageLayoutParams.width = itemWidth;
        messageLayoutParams.height = itemHeight;
        messageLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.leftMargin = left;
        messageLayoutParams.topMargin = step3Y;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        // Unlike every other highlight handler, this one reports false. That is the only thing
        // separating it from step 103's handler.
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(false);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_3);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        iconLayoutParams.startToStart = com.selsano.www.R.id.viewClick;
        iconLayoutParams.endToEnd = com.selsano.www.R.id.viewClick;
        // The icon is centred above the row with a 12dp gap.
        iconLayoutParams.bottomToTop = com.selsano.www.R.id.viewClick;
        iconLayoutParams.bottomMargin = SizeUtils.dp2px(12);
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * Highlights a 40dp square whose right edge sits 4dp from the right screen edge, at the y
     * stored in LoveApplication. Example at density 3 and width 1080: x = 1068, so the rectangle
     * spans 948 to 1068.
     */
    private void initStep4() {
        int right = SizeUtils.dp2px(4);
        int size = SizeUtils.dp2px(40);
        int height = SizeUtils.dp2px(40);
        int step4Y = LoveApplication.getInstance().getNewerTipsStep4Y();
        int x = ScreenUtils.getScreenWidth() - right;
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        // The last two arguments are half the square's width and height, where other steps pass
        // 4dp, 14dp or 0.
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, x - size, step4Y, x, step4Y + height, size / 2, height / 2);
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        messageLayoutParams.width = size;
        messageLayoutParams.height = height;
        // The tap view is anchored to the parent's end with rightMargin = 4dp, so its right edge
        // lines up with x used for the highlight.
        messageLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.rightMargin = right;
        messageLayoutParams.topMargin = step4Y;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_4);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        // The icon is right-aligned to the screen and placed directly above the square.
        iconLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        iconLayoutParams.bottomToTop = com.selsano.www.R.id.viewClick;
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * The highlight uses mRect unchanged, but the tap area takes only the rect's top, width and
     * height. Its horizontal position comes from a fixed 3dp margin at the parent's end, so the
     * two line up only when mRect.right equals screen width minus 3dp.
     */
    private void initStep5() {
        if (mRect == null) {
            return;
        }
        int left = mRect.left;
        int top = mRect.top;
        int right = mRect.right;
        int bottom = mRect.bottom;
        int width = mRect.width();
        int height = mRect.height();
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, left, top, right, bottom, SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        messageLayoutParams.width = width;
        messageLayoutParams.height = height;
        messageLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.rightMargin = SizeUtils.dp2px(3);
        messageLayoutParams.topMargin = top;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_5);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        // The icon's right edge is tied to viewClick's end and its top to viewClick's bottom, 5dp
        // below, with a negative 12dp right margin requested.
        iconLayoutParams.endToEnd = com.selsano.www.R.id.viewClick;
        iconLayoutParams.topToBottom = com.selsano.www.R.id.viewClick;
        iconLayoutParams.topMargin = SizeUtils.dp2px(5);
        iconLayoutParams.rightMargin = -SizeUtils.dp2px(12);
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * Same geometry and tip image as step 1. It differs in two places: the background handler does
     * not dismiss for this step, and show() allows it only for users who are not men.
     */
    private void initStep101() {
        int navigationBarHeight = AppManager.getInstance().getNavigationBarHeight();
        int tabCount = AppManager.getInstance().isHideLiveTab() ? 4 : 5;
        int itemWidth = ScreenUtils.getScreenWidth() / tabCount;
        int paddingBottom = SizeUtils.dp2px(58);
        int bottom = ScreenUtils.getScreenHeight() - navigationBarHeight;
        int top = bottom - paddingBottom;
        int right = ScreenUtils.getScreenWidth() - itemWidth;
        int left = right - itemWidth;
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, left, top, right, bottom, SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        messageLayoutParams.width = itemWidth;
        messageLayoutParams.height = paddingBottom;
        messageLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.leftMargin = left;
        messageLayoutParams.topMargin = top;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_1);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        iconLayoutParams.startToStart = com.selsano.www.R.id.viewClick;
        iconLayoutParams.endToEnd = com.selsano.www.R.id.viewClick;
        iconLayoutParams.bottomToTop = com.selsano.www.R.id.viewClick;
        iconLayoutParams.rightMargin = SizeUtils.dp2px(35);
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * Same highlight row as step 3, with a different image and a 10dp gap. Tapping the row reports
     * true here, where step 3 reports false.
     */
    private void initStep103() {
        int step3Y = LoveApplication.getInstance().getNewerTipsStep3Y();
        int paddingBottom = SizeUtils.dp2px(40);
        int bottom = step3Y + paddingBottom;
        int left = SizeUtils.dp2px(48);
        int right = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(88);
        int itemWidth = right - left;
        int itemHeight = SizeUtils.dp2px(40);
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, left, step3Y, right, bottom, SizeUtils.dp2px(14), SizeUtils.dp2px(14));
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        messageLayoutParams.width = itemWidth;
        messageLayoutParams.height = itemHeight;
        messageLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.leftMargin = left;
        messageLayoutParams.topMargin = step3Y;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_103);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        iconLayoutParams.startToStart = com.selsano.www.R.id.viewClick;
        iconLayoutParams.endToEnd = com.selsano.www.R.id.viewClick;
        iconLayoutParams.bottomToTop = com.selsano.www.R.id.viewClick;
        iconLayoutParams.bottomMargin = SizeUtils.dp2px(10);
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * Same band as step 2, and refreshStep104 can re-run it with a new location.
     */
    private void initStep104() {
        if (mLocation == null) {
            return;
        }
        int paddingBottom = SizeUtils.dp2px(73);
        int left = mLocation[0];
        int top = mLocation[1];
        int right = ScreenUtils.getScreenWidth();
        int bottom = top + paddingBottom;
        //背景
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#66000000"));
        CoverDrawable coverDrawable = new CoverDrawable(colorDrawable, left, top, right, bottom, 0, 0);
        mViewBinding.parent.setBackground(coverDrawable);
        //消息
        ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewClick.getLayoutParams();
        messageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        messageLayoutParams.height = paddingBottom;
        messageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        messageLayoutParams.topMargin = top;
        mViewBinding.viewClick.setLayoutParams(messageLayoutParams);
        mViewBinding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onCallBack(true);
                }
            }
        });
        //图标
        mViewBinding.viewIcon.setImageResource(com.selsano.www.R.mipmap.img_yindao_104);
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mViewBinding.viewIcon.getLayoutParams();
        iconLayoutParams.startToStart = com.selsano.www.R.id.viewClick;
        iconLayoutParams.endToEnd = com.selsano.www.R.id.viewClick;
        iconLayoutParams.bottomToTop = com.selsano.www.R.id.viewClick;
        // A bias of 0.44 moves the icon slightly left of centre between viewClick's edges. The
        // negative 11dp bottom margin asks for it to overlap the band's top.
        iconLayoutParams.horizontalBias = 0.44f;
        iconLayoutParams.bottomMargin = -SizeUtils.dp2px(11);
        mViewBinding.viewIcon.setLayoutParams(iconLayoutParams);
    }

    /**
     * Only delegates to the base class, so it is a single place to hook into closing. Every click
     * handler goes through it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The stored progress value gates each step, and each step writes the next value before
     * display. Men go 1→2→3→4→5; other users go 101→102, 103→104→107. This class never writes 1,
     * 101 or 103, so those starting values must already be stored for the first dialog of each
     * chain to appear.
     */
    @Override
    public void show() {
        // The progress value is stored per user id, so each account walks the chain separately.
        int tipsCode = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips");
        LogUtils.debug("NewerTipsDialog", "show：" + tipsCode + "\t" + mStep);
        // Step 5 for a man bypasses the progress check completely. It shows whatever the stored
        // value is and writes nothing.
        if (mStep == 5 && AppUserManager.getInstance().isMan()) {
            super.show();
            return;
        }
        // Any mismatch returns without showing or writing. Example: with 3 stored, a step-2 dialog
        // does nothing.
        if (tipsCode != mStep) {
            return;
        }
        // Step 5 has no case here, so a non-man whose stored value is 5 sees it without the value
        // changing.
        switch (mStep) {
            case 1: {
                // Steps 1–4 only show for men. A non-man returns here, and nothing is written.
                if (!AppUserManager.getInstance().isMan()) {
                    return;
                }
                //下一步
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 2);
            }
            break;
            // Besides moving progress to 3, step 2 stores a fixed text under a separate per-user
            // key, "code_newer_tips_chat".
            case 2: {
                if (!AppUserManager.getInstance().isMan()) {
                    return;
                }
                //下一步
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 3);
                //聊天消息
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips_chat", "发送消息，获得红包奖励");
            }
            break;
            case 3: {
                if (!AppUserManager.getInstance().isMan()) {
                    return;
                }
                //下一步
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 4);
            }
            break;
            case 4: {
                if (!AppUserManager.getInstance().isMan()) {
                    return;
                }
                //下一步
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 5);
            }
            break;
            // Steps 101, 103 and 104 are the reverse case: they return for men and show only for
            // others.
            case 101: {
                if (AppUserManager.getInstance().isMan()) {
                    return;
                }
                //下一步
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 102);
            }
            break;
            case 103: {
                if (AppUserManager.getInstance().isMan()) {
                    return;
                }
                //下一步
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 104);
            }
            break;
            // Step 104 jumps the stored value to 107 rather than 105.
            case 104: {
                if (AppUserManager.getInstance().isMan()) {
                    return;
                }
                //下一步
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 107);
            }
            break;
        }
        // Reached only after the matching progress value has been advanced, so the next dialog of
        // the same step does not show again.
        super.show();
    }

    /**
     * Lets callers check which step a dialog holds before calling a refresh method for it.
     */
    public int getStep() {
        return mStep;
    }

    /**
     * Re-lays out step 2 when the target's position changes, for example after the dialog is
     * already showing. The location must be non-null with at least two entries, because
     * location[1] is read for the log before the step check.
     */
    public void refreshStep2(int[] location) {
        // Stored before the step check, so a dialog of another step also keeps the new location.
        mLocation = location;
        LogUtils.debug("NewerTips-Refresh", "mStep：" + mStep + "，Y：" + location[1]);
        if (mStep != 2) {
            return;
        }
        LogUtils.debug("NewerTips-Refresh", "refreshStep2");
        // Re-running the layout replaces the background drawable and the click listener, and
        // re-applies viewClick and viewIcon params in place.
        initStep2();
    }

    /**
     * Same contract as refreshStep2, for step 104. A null array or one shorter than two fails at
     * the log line before anything else happens.
     */
    public void refreshStep104(int[] location) {
        mLocation = location;
        LogUtils.debug("NewerTips-Refresh", "mStep：" + mStep + "，Y：" + location[1]);
        if (mStep != 104) {
            return;
        }
        LogUtils.debug("NewerTips-Refresh", "refreshStep104");
        initStep104();
    }
}
