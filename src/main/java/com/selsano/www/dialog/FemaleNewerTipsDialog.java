/*
 * Shows a fixed-size, centred paging dialog over a copy of the given strings, built on
 * BannerViewPager with VipBannerAdapter and with autoplay and looping turned off. initView writes
 * the size, turns off cancelling by an outside tap and configures the pager in initBanner. It then
 * loads the list with refreshData. The pager is registered with the activity lifecycle, and a tap
 * on the last page dismisses the dialog.
 */
package com.selsano.www.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.databinding.DialogFemaleNewerTipsBinding;
import com.selsano.www.mine.adapter.VipBannerAdapter;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.utils.SizeUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class FemaleNewerTipsDialog extends BaseAppCompatDialog<DialogFemaleNewerTipsBinding> {
    private FragmentActivity activity;
    private List<String> list;

    public FemaleNewerTipsDialog(FragmentActivity activity, List<String> list) {
        super(activity);
        this.activity = activity;
        // Copying the list means later changes by the caller don't shift the pages or the
        // last-page index the click listener checks; a null list throws here.
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    @Override
    protected DialogFemaleNewerTipsBinding getViewBinding() {
        return DialogFemaleNewerTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 318;
        config.height = 436;
        config.gravity = Gravity.CENTER;
        config.canceledOutside = false;
        // Adapter, indicator and click listener are set up before refreshData hands the pages to
        // the pager.
        initBanner();
        mViewBinding.vpPri.refreshData(list);
    }

    private void initBanner() {
        int selectBannerColor = Color.parseColor("#66FFFFFF");
        int unSelectBannerColor = Color.parseColor("#FFFFFF");
        mViewBinding.vpPri.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // Only a tap on the final page closes the dialog, e.g. with 3 items only position
                // 2; looping is off, so positions run straight from 0 to size-1.
                if (position == list.size() - 1) {
                    dismiss();
                }
            }
        });
        mViewBinding.vpPri.registerLifecycleObserver(activity.getLifecycle())
                .setAdapter(new VipBannerAdapter())
                .setRoundCorner(SizeUtils.dp2px(10f))
                .setPageStyle(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderColor(selectBannerColor, unSelectBannerColor)
                .setIndicatorSliderWidth(SizeUtils.dp2px(8), SizeUtils.dp2px(8))
                .setIndicatorHeight(SizeUtils.dp2px(8))
                .setIndicatorSliderGap(SizeUtils.dp2px(4))
                .setIndicatorMargin(0, 0, 0, 0)
                .setAutoPlay(false)
                .setCanLoop(false)
                .create();
    }
}
