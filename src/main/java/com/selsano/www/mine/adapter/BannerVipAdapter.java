/*
 * Binds each string page of a banner carousel to the text view in item_mine_banner_vip. Size,
 * color and weight are fixed at construction, so every page looks the same.
 */
package com.selsano.www.mine.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.selsano.www.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerVipAdapter extends BaseBannerAdapter<String> {

    private final float mTextSize;
    private final int mTextColor;
    private final boolean mTextBold;

    public BannerVipAdapter(float testSize, int textColor, boolean textBold) {
        this.mTextSize = testSize;
        this.mTextColor = textColor;
        this.mTextBold = textBold;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        AppCompatTextView tv = holder.findViewById(R.id.tvVipContent);
        tv.setText(data);
        // The stored size is read as dp, so 14 gives 14 dp scaled by screen density, not scaled
        // pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,mTextSize);
        tv.setTextColor(mTextColor);
        // Both branches set a typeface, so a recycled page never keeps a weight from an earlier
        // bind.
        if(mTextBold){
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_banner_vip;
    }


}
