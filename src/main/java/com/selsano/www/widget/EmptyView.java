/*
 * A placeholder layout for empty lists: it inflates its own binding into itself, shows an image, a
 * message and an optional button, and forwards taps to one listener. The constructor chain reads
 * the XML attributes first, then inflates the layout and applies those values through the same
 * public setters that callers use later, so both paths share one rendering rule. A tap on the root
 * and a tap on the button reach the listener as two separate callbacks.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsano.www.R;
import com.selsano.www.databinding.RecyclerEmptyBinding;
import com.fenlenia.comm.utils.SizeUtils;

public class EmptyView extends ConstraintLayout{

	/**
	 * Shown in place of the message whenever the message text is null or empty.
	 */
	private static final String EMPTY_TEXT_DEFAULT = "暂无数据";

	private int mEmptyImg;
	private String mEmptyText;
	private String mEmptyBtnText;

	private RecyclerEmptyBinding mViewBinding;

	/**
	 * Two callbacks: one for a tap on the button and one for a tap anywhere on the inflated root.
	 * Each is called only while a listener is set; taps with none set are dropped.
	 */
	public interface OnEmptyClickListener{

		void onEmptyBtnClick();

		void onEmptyRootClick();

	}

	private OnEmptyClickListener mOnEmptyClickListener;

	public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
		mOnEmptyClickListener = onEmptyClickListener;
	}

	public EmptyView(@NonNull Context context) {
		this(context, null);
	}

	public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// initAttrs must run before init, because init pushes the three fields into the views; in
		// the other order the views would get the field defaults, 0 and null.
		initAttrs(attrs);
		init();
	}

	/**
	 * With no attributes, as when built from code, the fields keep 0 and null, so init shows the
	 * default text and hides the button.
	 */
	private void initAttrs(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView);
			// styleable indices: 0 = button text, 1 = image, 2 = text
			mEmptyImg = typedArray.getResourceId(1, R.mipmap.pic_default_none);
			mEmptyText = typedArray.getString(2);
			mEmptyBtnText = typedArray.getString(0);
			typedArray.recycle();
		}
	}

	private void init() {
		// attachToRoot true adds the inflated layout as this view's child; every setter below uses
		// mViewBinding, so none of them may run before this line.
		mViewBinding = RecyclerEmptyBinding.inflate(LayoutInflater.from(getContext()), this, true);
		mViewBinding.getRoot().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnEmptyClickListener != null) {
					mOnEmptyClickListener.onEmptyRootClick();
				}
			}
		});
		setEmptyImg(mEmptyImg);
		setEmptyText(mEmptyText);
		setEmptyBtnText(mEmptyBtnText);
	}

	public void setEmptyImg(int emptyImg) {
		mEmptyImg = emptyImg;
		mViewBinding.recyclerEmptyImg.setImageResource(this.mEmptyImg);
	}

	/**
	 * Example: null or "" shows the default string, while the field still keeps the empty value.
	 */
	public void setEmptyText(String emptyText) {
		mEmptyText = emptyText;
		mViewBinding.recyclerEmptyText.setText(TextUtils.isEmpty(mEmptyText) ? EMPTY_TEXT_DEFAULT : mEmptyText);
	}

	/**
	 * 按钮宽度修改
	 * @param wWC
	 * @param height
	 */
	public void setEmptyBtnWidth(boolean wWC, int height) {
		// The cast needs the button to carry ConstraintLayout params; wWC true makes it match its
		// parent and false wraps its content, and height is taken in dp, so 44 becomes
		// SizeUtils.dp2px(44) pixels.
		ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mViewBinding.recyclerEmptyBtn.getLayoutParams();
		layoutParams.width = wWC ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
		layoutParams.height = SizeUtils.dp2px(height);
		mViewBinding.recyclerEmptyBtn.setLayoutParams(layoutParams);
	}

	/**
	 * The one-argument setTextSize reads the value as sp.
	 */
	public void setEmptyBtnTextSize(int size) {
		mViewBinding.recyclerEmptyBtn.setTextSize(size);
	}

	/**
	 * Empty or null hides the button with GONE, so it takes no space; any other value shows it and
	 * sets a fresh click listener. That listener reads mOnEmptyClickListener at tap time, so
	 * setOnEmptyClickListener may be called before or after this.
	 */
	public void setEmptyBtnText(String emptyBtnText) {
		mEmptyBtnText = emptyBtnText;
		if (TextUtils.isEmpty(mEmptyBtnText)) {
			mViewBinding.recyclerEmptyBtn.setVisibility(GONE);
		} else {
			mViewBinding.recyclerEmptyBtn.setVisibility(VISIBLE);
			mViewBinding.recyclerEmptyBtn.setText(mEmptyBtnText);
			mViewBinding.recyclerEmptyBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnEmptyClickListener != null) {
						mOnEmptyClickListener.onEmptyBtnClick();
					}
				}
			});
		}
	}

}
