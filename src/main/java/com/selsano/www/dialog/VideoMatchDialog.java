/*
 * Shows a match dialog with a scaled banner of user cards, where the selected card's name, age and
 * marriage fields appear below the banner. setData resets the close and submit flags, stores the
 * button title as the app-wide match type, then builds the banner. Clicks route through onClick:
 * submit and close defer to an optional OnDialogListener, and the tips view toggles a "don't
 * remind" selection persisted per user. dismiss reads that selection and reports an analytics
 * event using the flags set in onClick.
 */
package com.selsano.www.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.databinding.DialogVideoMatchBinding;
import com.selsano.www.dialog.adapter.VideoMatchAdapter;
import com.selsano.www.dialog.bean.VideoMatchBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.utils.ViewUtils;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.transform.ScaleInTransformer;

import java.util.List;

public class VideoMatchDialog extends BaseAppCompatDialog<DialogVideoMatchBinding> implements View.OnClickListener {

    /**
     * Set when the close view was clicked. dismiss passes it to the analytics event.
     */
    private boolean mIsClose;
    /**
     * Set when submit was clicked. If it is still false at dismiss with tips selected, the match
     * type is cleared.
     */
    private boolean mIsSubmit;
    private FragmentActivity mActivity;

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public VideoMatchDialog(@NonNull FragmentActivity context) {
        super(context);
        this.mActivity = context;
    }

    @NonNull
    @Override
    protected DialogVideoMatchBinding getViewBinding() {
        return DialogVideoMatchBinding.inflate(getLayoutInflater());
    }

    @NonNull
    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogVideoMatchSubmit,
                mViewBinding.dialogClose,
                mViewBinding.dialogVideoMatchTips
        };
    }

    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.width = 0;
        // Width ratio 1 with width 0 on the config instance, plus no outside cancel, before
        // registering this dialog as the click handler.
        dialogConfig.widthRatio = 1f;
        dialogConfig.canceledOutside = false;
        addOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        AnalysisHelper.onPageEvent(AnalysisEvent.M_PAGE_MATCH_DIALOG);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the button scale animation started in setData.
        ViewUtils.cancel();
        // A selected tips view at dismiss marks the not-tip flag true and logs the event with the
        // close and submit flags. The match type is then cleared unless the user submitted.
        if (mViewBinding.dialogVideoMatchTips.isSelected()) {
            LoveApplication.getInstance().setDialogMatchNotTip(true);
            AnalysisHelper.onMatchDialogEvent(false, "今日不再提示", mIsClose, !mIsSubmit, LoveApplication.getInstance().getDialogMatchType(), LoveApplication.getInstance().isDialogMatchNotTip());
            if (!mIsSubmit) {
                LoveApplication.getInstance().setDialogMatchType("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the selection before any toggle below. Clicking the tips view itself therefore
        // stores the state from before that click.
        boolean isTipsSelected = mViewBinding.dialogVideoMatchTips.isSelected();
        LoveApplication.getInstance().setDialogMatchNotTip(isTipsSelected);
        int id = v.getId();
        if (id == R.id.dialogVideoMatchSubmit) {
            mIsSubmit = true;
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onConfirm(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_close) {
            mIsClose = true;
            // Logs the close event before clearing the match type, so the event still carries the
            // type set in setData.
            AnalysisHelper.onMatchDialogEvent(false, "关闭匹配弹窗", true, true, LoveApplication.getInstance().getDialogMatchType(), LoveApplication.getInstance().isDialogMatchNotTip());
            LoveApplication.getInstance().setDialogMatchType("");
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_video_match_tips) {
            if (isTipsSelected) {
                mViewBinding.dialogVideoMatchTips.setSelected(false);
                // Deselecting writes 0 under the per-uid key. Selecting writes the current time in
                // milliseconds, recording when the reminder was turned off.
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_video_match_time", 0);
            } else {
                mViewBinding.dialogVideoMatchTips.setSelected(true);
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_video_match_time", System.currentTimeMillis());
            }
        }
    }

    public void setData(VideoMatchBean videoMatchBean) {
        // Resets both flags so a reused dialog does not report the previous showing's clicks.
        mIsSubmit = false;
        mIsClose = false;
        String btnTitle = videoMatchBean.getBtnTitle();
        LoveApplication.getInstance().setDialogMatchType(btnTitle);
        // The title is stored as the match type even when empty. Only a non-empty title replaces
        // the button text and starts its 0.9 scale pulse over 1000 ms.
        if (!TextUtils.isEmpty(btnTitle)) {
            mViewBinding.dialogVideoMatchSubmit.setText(btnTitle);
            ViewUtils.viewScaleChange(mViewBinding.dialogVideoMatchSubmit, 0.9f, 1000L);
        }
        initBanner(videoMatchBean.getDataList());
    }

    /**
     * description：初始化Banner
     */
    private void initBanner(List<VideoMatchBean.DataListBean> list) {
        // Reveal width is half of the banner width minus a 108dp center area, so both side cards
        // peek by the same amount. For example, at density 2 this gives (634 - 216) / 2 = 209 px.
        int bannerWidth = SizeUtils.dp2px(317);
        int revealWidth = (bannerWidth - SizeUtils.dp2px(108)) / 2;
        // Fills the text fields from the first item immediately so they are not blank before any
        // page selection.
        setUserInfo(list.get(0));
        mViewBinding.dialogVideoMatchBanner
                .registerLifecycleObserver(mActivity.getLifecycle())
                .setAdapter(new VideoMatchAdapter())
                .setPageTransformer(new ScaleInTransformer(0.685f))
                .setRevealWidth(revealWidth)
                .setScrollDuration(500)
                .setIndicatorVisibility(View.INVISIBLE)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // Clicking a side card scrolls it to the centre. Clicking the current card
                        // does nothing.
                        if (position != mViewBinding.dialogVideoMatchBanner.getCurrentItem()) {
                            mViewBinding.dialogVideoMatchBanner.setCurrentItem(position, true);
                        }
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        // Reads the item from the banner's own data at the selected position and
                        // shows its fields.
                        VideoMatchBean.DataListBean item = (VideoMatchBean.DataListBean) mViewBinding.dialogVideoMatchBanner.getData().get(position);
                        setUserInfo(item);
                    }
                })
                .create(list);
    }

    private void setUserInfo(VideoMatchBean.DataListBean item) {
        mViewBinding.dialogVideoMatchName.setText(item.getNickname());

        // Empty age or marriage values hide their views. Non-empty values make the view visible
        // again, since views are reused across pages.
        if (TextUtils.isEmpty(item.getAge())) {
            mViewBinding.dialogVideoMatchAge.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogVideoMatchAge.setVisibility(View.VISIBLE);
            mViewBinding.dialogVideoMatchAge.setText(item.getAge());
        }

        if (TextUtils.isEmpty(item.getMarriage())) {
            mViewBinding.dialogVideoMatchMarriage.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogVideoMatchMarriage.setVisibility(View.VISIBLE);
            mViewBinding.dialogVideoMatchMarriage.setText(item.getMarriage());
        }
    }
}
