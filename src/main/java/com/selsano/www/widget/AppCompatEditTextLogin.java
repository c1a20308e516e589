/*
 * Wraps an EditText in a ConstraintLayout inflated from CustomEditBinding, with an optional left
 * icon and text, a clear button, a second right icon and a right-hand text button. The constructor
 * reads XML attributes into fields, and init() pushes each one through its public setter, so
 * callers can change the same properties at runtime. The owner must call init(Lifecycle, ...) to
 * supply the edit type, the click type and the listener. Clicks and text changes then go to that
 * listener, and lifecycle destruction calls release(). For edit type 1 the text watcher groups
 * digits 3-4-4 with spaces, getEditText strips them again, and the right text can run a countdown
 * that disables it until it finishes.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.selsano.www.R;
import com.selsano.www.app.DigitsInputFilter;
import com.selsano.www.base.BaseTextWatcher;
import com.selsano.www.databinding.CustomEditBinding;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

/**
 * 公共输入框
 */
public class AppCompatEditTextLogin extends ConstraintLayout implements View.OnClickListener, DefaultLifecycleObserver {

    /**
     * Every callback receives the click type given to init(Lifecycle, ...), so one listener can
     * serve several fields.
     */
    public interface OnEditChangeListener {
        /**
         * Return true to consume the click; returning false, or having no listener, lets the view
         * clear the input itself.
         */
        boolean onRightIcon1Click(int type);

        void onRightIcon2Click(int type);

        void onRightTextClick(int type);

        /**
         * Called before the phone spacing for edit type 1 is applied, so it may first see unspaced
         * text and then be called again with the spaced text.
         */
        void onEditChange(Editable editable);
    }

    /**
     * Only the value 1 has an effect here: it turns on the 3-4-4 space grouping in the text
     * watcher.
     */
    private int mEditType;
    /**
     * Not interpreted by this view; it is only passed back through each listener callback.
     */
    private int mClickType;
    private int mEditBg;
    private int mEditPaddingLeft;
    private int mEditPaddingRight;
    private int mEditLength = 20;
    private String mEditHint;
    private int mEditImeOptions;
    private int mEditInputType = InputType.TYPE_CLASS_TEXT;

    private int mLiefIcon;
    private String mLeftText;
    private int mRightIcon1;
    private int mRightIcon1PaddingLeft;
    private int mRightIcon1PaddingRight;
    private int mRightIcon2;
    private int mRightIcon2Width;
    private int mRightIcon2Height;
    private int mRightIcon2MarginLeft;
    private int mRightIcon2MarginRight;
    private int mRightIcon2GoneMarginRight;
    private int mRightIcon2PaddingLeft;
    private int mRightIcon2PaddingRight;
    private String mRightText;

    /**
     * Set in init() during construction; every setter reads a view from it.
     */
    private CustomEditBinding mViewBinding;

    private OnEditChangeListener mOnEditChangeListener;
    /**
     * Created by startTimer through initCountDownTimer and dropped again by release().
     */
    private CustomCountDownTimer mCustomCountDownTimer;
    /**
     * Guards initCountDownTimer so the timer and its listener are built once; release() clears it
     * so a later startTimer builds a fresh timer.
     */
    private boolean mTimerInit;

    public AppCompatEditTextLogin(Context context) {
        this(context, null);
    }

    public AppCompatEditTextLogin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCompatEditTextLogin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        init();
    }

    /**
     * Reads attributes by index in the styleable array, so each index must match the declared
     * attribute order. Without attrs every field keeps its initial value: zero resource ids, a
     * length of 20 and a text input type.
     */
    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatEditTextLogin);
            // Index 0 falls back to bg_custom_edit and index 9 to the delete icon, so a view
            // declared in XML gets a background and a clear icon even when those attributes are
            // omitted, while a view built without attrs gets resource id 0 for both.
            mEditBg = array.getResourceId(0, R.drawable.bg_custom_edit);
            mEditPaddingLeft = array.getDimensionPixelSize(5, 0);
            mEditPaddingRight = array.getDimensionPixelSize(6, 0);
            mEditLength = array.getInt(4, 20);

            mLiefIcon = array.getResourceId(7, 0);
            mLeftText = array.getString(8);
            mRightIcon1 = array.getResourceId(9, com.fenlenia.comm.R.drawable.icon_delete);
            mRightIcon1PaddingLeft = array.getDimensionPixelSize(10, SizeUtils.dp2px(18));
            mRightIcon1PaddingRight = array.getDimensionPixelSize(11, SizeUtils.dp2px(18));
            mRightIcon2 = array.getResourceId(12, 0);
            // Width and height default to WRAP_CONTENT, so setRightIcon2Params leaves the icon
            // sized to its content unless the attributes are given.
            mRightIcon2Width = array.getDimensionPixelSize(19, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            mRightIcon2Height = array.getDimensionPixelSize(14, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            mRightIcon2MarginLeft = array.getDimensionPixelSize(15, 0);
            mRightIcon2MarginRight = array.getDimensionPixelSize(16, 0);
            mRightIcon2PaddingLeft = array.getDimensionPixelSize(17, 0);
            mRightIcon2PaddingRight = array.getDimensionPixelSize(18, 0);
            mRightIcon2GoneMarginRight = array.getDimensionPixelSize(13, 0);
            mRightText = array.getString(20);

            mEditHint = array.getString(1);
            mEditInputType = array.getInt(3, InputType.TYPE_CLASS_TEXT);
            mEditImeOptions = array.getInt(2, EditorInfo.IME_NULL);
            array.recycle();
        }
    }

    private void init() {
        // Inflation must come first, because every setter below reads a view from the binding.
        mViewBinding = CustomEditBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setEditBg(mEditBg);
        setEditPadding(mEditPaddingLeft, 0, mEditPaddingRight, 0);
        // Installs only a length filter; a later setEditDigits call replaces it.
        setEditLength(mEditLength);
        setLeftIcon(mLiefIcon);
        setLeftText(mLeftText);
        setRightIcon1(mRightIcon1);
        setRightIcon1Padding(mRightIcon1PaddingLeft, mRightIcon1PaddingRight);
        setRightIcon2(mRightIcon2);
        setRightIcon2Params(mRightIcon2Width, mRightIcon2Height, mRightIcon2MarginLeft, mRightIcon2MarginRight, mRightIcon2GoneMarginRight);
        setRightIcon2Padding(mRightIcon2PaddingLeft, mRightIcon2PaddingRight);
        setRightText(mRightText);
        setEditHintText(mEditHint);
        setEditInputType(mEditInputType);
        setEditImeOptions(mEditImeOptions);

        // Listeners are registered only here; release() removes the text watcher and nothing adds
        // it back.
        mViewBinding.customEdit.addTextChangedListener(mTextWatcher);
        mViewBinding.customEditRightIcon1.setOnClickListener(this);
        mViewBinding.customEditRightIcon2.setOnClickListener(this);
        mViewBinding.customEditRightText.setOnClickListener(this);
    }

    /**
     * 初始化 type:0.通用输入框  1.手机号
     */
    public void init(Lifecycle lifecycle, int editType, int clickType, OnEditChangeListener changeListener) {
        // Registering here ties release() to the owner's destruction; until this call mEditType is
        // 0 and no listener receives events.
        lifecycle.addObserver(this);
        mEditType = editType;
        mClickType = clickType;
        mOnEditChangeListener = changeListener;
    }

    /**
     * @return 返回viewBinding
     */
    public CustomEditBinding getViewBinding() {
        return mViewBinding;
    }

    /**
     * 设置字符串长度
     */
    public void setEditLength(int length) {
        // setFilters replaces the whole filter array, so this drops any character filter set by
        // setEditDigits; use setEditDigits when both limits are needed.
        mViewBinding.customEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(length),
        });
    }

    /**
     * 设置字符和长度
     */
    public void setEditDigits(String digits, int length) {
        // Both filters go in one array because each setFilters call discards the previous set.
        InputFilter[] filters = {new DigitsInputFilter(digits), new InputFilter.LengthFilter(length)};
        mViewBinding.customEdit.setFilters(filters);
    }

    /**
     * 设置左图标
     */
    public void setLeftIcon(@DrawableRes int res) {
        // Resource ids are positive, so 0, the value when no attribute was given, hides the icon
        // instead of loading it.
        if (res > 0) {
            mViewBinding.customEditLeftIcon.setVisibility(VISIBLE);
            mViewBinding.customEditLeftIcon.setImageResource(res);
        } else {
            mViewBinding.customEditLeftIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置左文字
     */
    public void setLeftText(String leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            mViewBinding.customEditLeftText.setVisibility(VISIBLE);
            mViewBinding.customEditLeftText.setText(leftText);
        } else {
            mViewBinding.customEditLeftText.setVisibility(GONE);
        }
    }

    /**
     * 设置右图标1
     */
    public void setRightIcon1(@DrawableRes int res) {
        // Visibility is not changed here; the text watcher shows this icon only while the input is
        // non-empty.
        mViewBinding.customEditRightIcon1.setImageResource(res);
    }

    /**
     * 设置右图标1的左右padding
     */
    public void setRightIcon1Padding(int paddingLeft, int paddingRight) {
        mViewBinding.customEditRightIcon1.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * 设置右图标2
     */
    public void setRightIcon2(@DrawableRes int res) {
        if (res > 0) {
            mViewBinding.customEditRightIcon2.setVisibility(VISIBLE);
            mViewBinding.customEditRightIcon2.setImageResource(res);
        } else {
            mViewBinding.customEditRightIcon2.setVisibility(GONE);
        }
    }

    /**
     * 设置右图标2的参数
     */
    public void setRightIcon2Params(int width, int height, int marginLeft, int marginRight, int goneMarginRight) {
        // goneRightMargin is the right margin ConstraintLayout uses when the view this icon's
        // right side is constrained to is GONE.
        LayoutParams layoutParams = (LayoutParams) mViewBinding.customEditRightIcon2.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.leftMargin = marginLeft;
        layoutParams.rightMargin = marginRight;
        layoutParams.goneRightMargin = goneMarginRight;
        // Setting the params back is what makes the changed values take effect in layout.
        mViewBinding.customEditRightIcon2.setLayoutParams(layoutParams);
    }

    /**
     * 设置右图标2的左右padding
     */
    public void setRightIcon2Padding(int paddingLeft, int paddingRight) {
        mViewBinding.customEditRightIcon2.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * 设置右文字
     */
    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            mViewBinding.customEditRightText.setVisibility(VISIBLE);
            mViewBinding.customEditRightText.setText(rightText);
        } else {
            mViewBinding.customEditRightText.setVisibility(GONE);
        }
    }

    /**
     * 设置右文字是否可用
     */
    public void setRightTextEnable(boolean isEnable) {
        mViewBinding.customEditRightText.setEnabled(isEnable);
    }

    /**
     * 返回右文字内容
     */
    public String getRightText() {
        if (mViewBinding.customEditRightText.getText() != null) {
            // Trimmed, so leading or trailing spaces in the label are not returned.
            return mViewBinding.customEditRightText.getText().toString().trim();
        }
        return "";
    }

    /**
     * 设置输入框ROOT背景
     */
    public void setEditBg(@DrawableRes int bg) {
        mViewBinding.customRoot.setBackgroundResource(bg);
    }

    /**
     * 设置输入框padding
     */
    public void setEditPadding(int left, int top, int right, int bottom) {
        mViewBinding.customEdit.setPadding(left, top, right, bottom);
    }

    /**
     * 设置输入框是否激活
     */
    public void setEditEnabled(boolean enable) {
        mViewBinding.customEdit.setEnabled(enable);
    }

    /**
     * 设置hint
     */
    public void setEditHintText(String text) {
        // Null or empty text is ignored, so this cannot clear a hint that is already set.
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.customEdit.setHint(text);
        }
    }

    /**
     * 设置InputType
     */
    public void setEditInputType(int type) {
        mViewBinding.customEdit.setInputType(type);
    }

    /**
     * 设置编辑框imeOptions
     */
    public void setEditImeOptions(int options) {
        mViewBinding.customEdit.setImeOptions(options);
    }

    /**
     * 设置Selection
     */
    public void setSelection(int index) {
        mViewBinding.customEdit.setSelection(index);
    }

    /**
     * 设置Selection
     */
    public void setSelection(int start, int stop) {
        mViewBinding.customEdit.setSelection(start, stop);
    }

    /**
     * 设置编辑框内容
     */
    public void setEditText(String value) {
        mViewBinding.customEdit.setText(value);
        Editable text = mViewBinding.customEdit.getText();
        if (text != null) {
            String s = text.toString();
            // With edit type 1 the watcher may already have rewritten the text with spaces, and
            // the length read here includes them, so the cursor still lands at the true end.
            mViewBinding.customEdit.setSelection(s.length());
        }
    }

    /**
     * 获取输入框内容
     */
    public String getEditText() {
        if (mViewBinding.customEdit.getText() != null) {
            // Removes every space, including those added by the phone grouping, so "138 1234 5678"
            // is returned as "13812345678".
            return mViewBinding.customEdit.getText().toString().replace(" ", "");
        }
        return "";
    }

    /**
     * 返回输入框
     */
    public EditText getEditTextView() {
        return mViewBinding.customEdit;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        LogUtils.d("AppCompatEditTextLogin", "onDestroy ==>" + getClass().getName());
        // Cleanup runs when the lifecycle owner registered in init(Lifecycle, ...) is destroyed.
        release();
    }

    @Override
    public void onClick(View view) {
        int vViewId = view.getId();
        // Views are told apart by id; a click from any other view is ignored.
        if (vViewId == R.id.custom_edit_right_icon1) {
            //点击删除
            if (mOnEditChangeListener == null || !mOnEditChangeListener.onRightIcon1Click(mClickType)) {
                // Clearing also fires the text watcher, which then hides this icon because the
                // text is empty.
                mViewBinding.customEdit.setText("");
            }
        } else if (vViewId == R.id.custom_edit_right_icon2) {
            if (mOnEditChangeListener != null) {
                mOnEditChangeListener.onRightIcon2Click(mClickType);
            }
        } else if (vViewId == R.id.custom_edit_right_text) {
            //点击获取验证码
            if (mOnEditChangeListener != null) {
                mOnEditChangeListener.onRightTextClick(mClickType);
            }
        }
    }

    /**
     * Runs after every edit, including the edits made by setContent itself; those re-entrant calls
     * see text whose spaces are already in place, so the checks below do not insert them again.
     */
    private final BaseTextWatcher mTextWatcher = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            //根据输入来设置删除按钮显色隐藏
            mViewBinding.customEditRightIcon1.setVisibility(editable.length() > 0 ? VISIBLE : GONE);
            if (mOnEditChangeListener != null) {
                mOnEditChangeListener.onEditChange(editable);
            }
            //手机号
            if (mEditType == 1) {
                // The buffer starts as a copy of the current text and collects each inserted
                // space, so a later insert in the same call builds on an earlier one.
                StringBuffer sb = new StringBuffer(editable);
                // Typing a fourth digit turns "1381" into "138 1"; deleting back to "138 " leaves
                // a space at index 3, so nothing is inserted.
                if (editable.length() == 4 && editable.toString().toCharArray()[3] != ' ') {
                    // 在第3个对应的位置插入空格，第一个参数是位置，第二个是要插入的字符。
                    sb.insert(3, ' ');
                    setContent(sb);
                }
                // Likewise "138 12345" becomes "138 1234 5" when the ninth character is not a
                // space.
                if (editable.length() == 9 && editable.toString().toCharArray()[8] != ' ') {
                    sb.insert(8, ' ');
                    setContent(sb);
                }
                // Covers eleven characters with no spaces, such as a pasted "13812345678": the
                // first insert gives "138 12345678" in sb, then inserting at 8 gives "138 1234
                // 5678", because chars still holds the original text while sb already has the
                // first space.
                if (editable.length() == 11) {
                    char[] chars = editable.toString().toCharArray();
                    if (chars[3] != ' ') {
                        sb.insert(3, ' ');
                        setContent(sb);
                    }
                    if (chars[8] != ' ') {
                        sb.insert(8, ' ');
                        setContent(sb);
                    }
                }
            }
        }
    };

    /**
     * 设置编辑框内容的时候，调光标调至末尾
     */
    private void setContent(StringBuffer sb) {
        // After replacing the text, the cursor is placed at the end so typing continues after the
        // inserted space.
        mViewBinding.customEdit.setText(sb.toString());
        Editable text2 = mViewBinding.customEdit.getText();
        if (text2 != null) {
            String s = text2.toString();
            mViewBinding.customEdit.setSelection(s.length());
        }
    }

    /**
     * 初始化验证码计时器
     */
    private void initCountDownTimer() {
        // Repeated startTimer calls reuse the first timer instead of creating another.
        if (mTimerInit) {
            return;
        }
        mTimerInit = true;
        mCustomCountDownTimer = new CustomCountDownTimer();
        // Each tick disables the right text and shows the formatted remaining seconds; when the
        // countdown finishes, the retry label appears and the text is enabled again.
        mCustomCountDownTimer.setOnCountDownTimerListener((second, isFinished) -> {
            if (isFinished) {
                mViewBinding.customEditRightText.setText("重新获取");
                mViewBinding.customEditRightText.setEnabled(true);
            } else {
                String text = String.format(getContext().getString(R.string.login_sms_timer), second);
                mViewBinding.customEditRightText.setText(text);
                mViewBinding.customEditRightText.setEnabled(false);
            }
        });
    }

    /**
     * 开始计时
     */
    public void startTimer() {
        initCountDownTimer();
        if (mCustomCountDownTimer != null) {
            // Makes the right text visible even if no right text was configured.
            mViewBinding.customEditRightText.setVisibility(VISIBLE);
            mCustomCountDownTimer.start();
        }
    }

    /**
     * 结束计时
     */
    public void stopTimer() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
    }

    /**
     * 资源释放
     */
    public void release() {
        // The watcher is not added back anywhere, so spacing and clear-icon updates stay off after
        // this.
        mViewBinding.customEdit.removeTextChangedListener(mTextWatcher);
        mOnEditChangeListener = null;
        // Reset so that a later startTimer builds a new timer rather than keeping the stopped one.
        mTimerInit = false;
        stopTimer();
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer = null;
        }
    }
}
