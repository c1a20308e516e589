/*
 * Compound view that loads the emoji list from the emoji.json asset at construction. On the first
 * show call it splits the list into pages of 20, each held by an EmojiFragment inside a ViewPager,
 * with one RadioButton indicator per page. The listener is passed to each fragment inside show, so
 * setOnEmojiListener must be called before show for taps to reach it. Selecting a page checks the
 * matching indicator.
 */
package com.fenlenia.comm.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlenia.comm.R;
import com.fenlenia.comm.bean.EmojiBean;
import com.fenlenia.comm.utils.ResourceUtil;
import com.fenlenia.comm.utils.SizeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EmojiView extends LinearLayoutCompat {

    private ViewPager mContainerVpr;
    private RadioGroup mIndicatorRg;

    private List<EmojiBean> mEmojis;
    /**
     * Set by the first show call so the pages and indicators are built only once.
     */
    private boolean mHadShow;
    private List<RadioButton> mIndicators;
    private OnEmojiListener mOnEmojiListener;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariables();
        initViews(context);
    }

    /**
     * Parses the asset text with Gson into a list of EmojiBean. If the text is empty, the method
     * returns early and mEmojis stays null.
     */
    private void initVariables() {
        if (mEmojis == null) {
            String json = ResourceUtil.getAsset(getContext(), "emoji.json");
            if (TextUtils.isEmpty(json)) {
                return;
            }

            Type type = new TypeToken<List<EmojiBean>>() {
            }.getType();
            mEmojis = new Gson().fromJson(json, type);
        }
    }

    private void initViews(Context context) {
        View contentView = inflate(context, R.layout.view_emoji, this);

        mContainerVpr = contentView.findViewById(R.id.emojiview_vpr_container);
        mIndicatorRg = contentView.findViewById(R.id.emojiview_rg_indicator);
    }

    public void show(FragmentManager manager) {
        if (mHadShow) return;
        mHadShow = true;

        // Reads mEmojis directly, so initVariables must have filled it.
        int total = mEmojis.size();
        int pageSize = 20;

        // This is ceiling division with a minimum of one page. For 45 emoji, 45/20 gives 2 with a
        // remainder of 5, so pages becomes 3. For 7 emoji it gives 0, raised to 1.
        int pages = total / pageSize;
        if (pages == 0) {
            pages = 1;
        } else {
            if (total % pageSize > 0) pages++;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        mIndicators = new ArrayList<>();

        for (int pageNo = 1; pageNo <= pages; pageNo++) {
            // Page n covers indexes from (n-1)*20 up to n*20, clipped to total. For 45 emoji, page
            // 3 covers 40 to 45.
            int start = (pageNo - 1) * pageSize;
            int end = pageNo * pageSize;
            end = end > total ? total : end;

            List<EmojiBean> dataList = mEmojis.subList(start, end);

            // The sublist is copied into an ArrayList because newInstance takes an ArrayList to
            // put in the bundle.
            EmojiFragment fragment = EmojiFragment.newInstance(new ArrayList<>(dataList));
            fragment.setOnEmojiListener(mOnEmojiListener);
            fragmentList.add(fragment);

            RadioButton indicator = new RadioButton(getContext());
            mIndicators.add(indicator);
            indicator.setButtonDrawable(R.drawable.bg_emojiview_indicator);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            params.leftMargin = SizeUtils.dp2px(10);

            mIndicatorRg.addView(indicator, params);
        }

        EmojiTabAdapter adapter = new EmojiTabAdapter(manager, fragmentList);
        mContainerVpr.setAdapter(adapter);
        // The limit equals the page count, so every page fragment is kept around while swiping.
        mContainerVpr.setOffscreenPageLimit(fragmentList.size());
        mContainerVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indicators are added in page order, so the page position indexes its button
                // directly.
                mIndicators.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first page's indicator starts checked. From then on, only onPageSelected moves the
        // check.
        if (mIndicators != null && !mIndicators.isEmpty()) {
            mIndicators.get(0).setChecked(true);
        }
    }

    public void setOnEmojiListener(OnEmojiListener listener) {
        mOnEmojiListener = listener;
    }

    /**
     * Callbacks from the page fragments. onEmojiChecked fires for an emoji cell and onEmojiDeleted
     * fires for the trailing delete cell.
     */
    public interface OnEmojiListener {
        void onEmojiChecked(EmojiBean bean);

        void onEmojiDeleted();
    }
}
