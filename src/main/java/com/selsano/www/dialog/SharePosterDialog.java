/*
 * Shows a dialog with a horizontal banner of poster images and a grid of share targets, and turns
 * the poster page in view into a bitmap that is either shared or saved to the gallery. setData
 * builds the grid and the banner together. An item tap first checks that the banner is idle, then
 * captures the current page view asynchronously through BitmapUtils and writes it to a file.
 * Action codes 1 to 4 hand the file path to shareImage, and code 7 saves it to public storage. The
 * banner's scroll state lives in a field that the page callback writes and the grid handler reads,
 * and the dialog also observes the host activity's lifecycle so that it closes when the activity
 * pauses.
 */
package com.selsano.www.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.bean.ShareBean;
import com.selsano.www.bean.ShareInfoBean;
import com.selsano.www.databinding.DialogSharePosterBinding;
import com.selsano.www.dialog.adapter.SharePosterAdapter;
import com.selsano.www.dialog.adapter.SharePosterBannerAdapter;
import com.selsano.www.utils.ShareQQUtils;
import com.selsano.www.utils.WechatUtils;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.BitmapUtils;
import com.fenlenia.comm.utils.FileUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.permission.utils.PermissionAnyUtils;
import com.fenlenia.permission.utils.PermissionUnitsKt;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharePosterDialog extends BaseAppCompatDialog<DialogSharePosterBinding> implements View.OnClickListener, DefaultLifecycleObserver {

     /**
      * Host activity, used for lifecycle observation, permission checks, the loading dialog and as
      * context for the share and file helpers.
      */
     private FragmentActivity mActivity;

    private SharePosterAdapter mAdapter;

    private SharePosterBannerAdapter mSharePosterBannerAdapter;

    /**
     * Last scroll state reported by the banner's page callback; it starts at 0, which equals
     * ViewPager2.SCROLL_STATE_IDLE, so taps work before any swipe has happened.
     */
    private int mPageState;

    /**
     * Stores the listener in the base class field; only the close button consults it, through
     * onCancel.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
         mOnDialogListener = onDialogListener;
     }

    public SharePosterDialog(@NonNull FragmentActivity activity) {
        super(activity);
        this.mActivity = activity;
        // Registered here and removed in onPause or when the dialog stops, so each dialog instance
        // handles at most one pause while shown.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    protected DialogSharePosterBinding getViewBinding() {
        return DialogSharePosterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogClose};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.gravity = Gravity.CENTER;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_close) {
            // With a listener, the dialog closes only when onCancel returns true, so the listener
            // can keep it open; without one, the close button always dismisses.
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        mActivity.getLifecycle().removeObserver(this);
        // A pause of a live activity, such as switching to another app, closes the dialog; while
        // the activity is finishing, no dismiss is issued here.
        if (!mActivity.isFinishing()) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers on each show, because onPause and onStop detach the observer.
        mActivity.getLifecycle().addObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivity.getLifecycle().removeObserver(this);
    }

    public void setData(ShareInfoBean shareInfoBean) {
        // The grid's click handler reads the banner adapter that initBanner creates, so both are
        // set up in one call.
        initRecyclerView();
        initBanner(shareInfoBean);
    }

    private void initRecyclerView() {
        mAdapter = new SharePosterAdapter(getDataList());
        mViewBinding.listRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Capture reads getCurrentItem and the cached page view, so while the banner is
                // dragging or settling, the saved page could differ from the one on screen; taps
                // are refused with a toast until the state is idle again.
                if (mPageState != ViewPager2.SCROLL_STATE_IDLE) {
                    ToastUtils.show("请保持海报静止再进行分享");
                    return;
                }
                ShareBean data = mAdapter.getData().get(position);
                int action = data.getIndex();
                // Codes 1 to 4 capture into app storage and then share, 7 saves to the public
                // gallery, and any other index is ignored.
                switch (action) {
                    case 1: //微信好友
                        savePosterSandbox(1);
                        break;
                    case 2: //微信朋友圈
                        savePosterSandbox(2);
                        break;
                    case 3: //QQ
                        savePosterSandbox(3);
                        break;
                    case 4: //QQ空间
                        savePosterSandbox(4);
                        break;
                    case 7: //保存
                        // Without write permission, the request starts and this tap ends there;
                        // the save does not resume on its own, so the user taps Save again after
                        // granting.
                        if (!PermissionUnitsKt.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            requestPermissions(1);
                            break;
                        }
                        savePosterToPicture();
                        break;
                }
            }
        });
    }

    /**
     * Besides building the five fixed entries, this sets the grid layout manager: clamp(5, 3, 5)
     * gives 5 columns, so all entries fit one row; a list of 2 would still get 3 columns, and a
     * list of 8 at most 5.
     */
    private List<ShareBean> getDataList() {
        List<ShareBean> dataList = new ArrayList<>();
        dataList.add(new ShareBean(1, R.mipmap.yao_ic_weixin, "微信"));
        dataList.add(new ShareBean(2, R.mipmap.yao_ic_pengyou, "朋友圈"));
        dataList.add(new ShareBean(3, R.mipmap.yao_ic_qq, "QQ"));
        dataList.add(new ShareBean(4, R.mipmap.yao_ic_kongjian, "QQ空间"));
        dataList.add(new ShareBean(7, R.mipmap.yao_ic_baocun, "保存"));
        int spanCount = MathUtils.clamp(dataList.size(), 3, 5);
        mViewBinding.listRecycler.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
        return dataList;
    }

    private void initBanner(ShareInfoBean shareInfoBean) {
        // Side reveal width, half the gap between a 318dp container and a 190dp page, which is
        // about 64dp per side, converted to pixels before subtracting.
        int spacePx = (SizeUtils.dp2px(318) - SizeUtils.dp2px(190)) / 2;
        mSharePosterBannerAdapter = new SharePosterBannerAdapter();
        mSharePosterBannerAdapter.setQrcode(shareInfoBean.getQrCode());
        // Auto play is off, so the current page changes only by a swipe or a page tap, which keeps
        // the capture target under the user's control.
        mViewBinding.dialogSharePosterBanner.registerLifecycleObserver(mActivity.getLifecycle())
                .setAdapter(mSharePosterBannerAdapter)
                .setAutoPlay(false)
                .setScrollDuration(500)
                .setRevealWidth(spacePx)
                .setPageMargin(SizeUtils.dp2px(16))
                .setPageStyle(8)
                .setIndicatorVisibility(View.INVISIBLE)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // Tapping a partly revealed neighbour scrolls it into the centre with
                        // animation; tapping the centred page does nothing.
                        if (position != mViewBinding.dialogSharePosterBanner.getCurrentItem()) {
                            mViewBinding.dialogSharePosterBanner.setCurrentItem(position, true);
                        }
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        // Feeds mPageState, the guard checked before any share or save.
                        mPageState = state;
                    }
                })
                .create(shareInfoBean.getImgList());
    }

    /**
     * Captures the centred page, writes it under the app's Pictures/Poster folder, then shares it
     * by shareType. The name is the page's data string run through getFileName plus .jpg: if
     * getFileName returns poster_a, the file is poster_a.jpg, so sharing the same page twice
     * reuses one name. An empty result falls back to the current millis.
     */
    private void savePosterSandbox(int shareType) {
        final int currentItem = mViewBinding.dialogSharePosterBanner.getCurrentItem();
        // The banner data entries are cast to String, so the list passed to create must hold
        // strings.
        String fileName = FileUtils.getFileName((String) mViewBinding.dialogSharePosterBanner.getData().get(currentItem), false);
        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + ".jpg";
        } else {
            fileName += ".jpg";
        }
        final String finalFileName = fileName;
        View itemView;
        // Uses the page view the banner adapter kept for this position; that rendered view, not
        // the image source, is drawn into the bitmap.
        itemView = mSharePosterBannerAdapter.getViewMap().get(currentItem);
        // The loading dialog is hidden first in the callback, before any early return, so every
        // outcome clears it.
        showLoadingDialog(mActivity);


        BitmapUtils.getBitmapFromView(getWindow(), itemView, new BitmapUtils.OnBitmapListener() {
            @Override
            public void onBitmap(boolean success, Bitmap bitmap) {
                hideLoadingDialog(mActivity);
                if (!success) {
                    ToastUtils.show("保存失败");
                    return;
                }
                if (bitmap == null) {
                    ToastUtils.show("保存失败：bitmap is null");
                    return;
                }

                try {
                    // 保存图片到应用外部目录
                    String subDir = "Poster";
                    File outputFile = FileUtils.saveImageToSandbox(mActivity, bitmap,
                            Environment.DIRECTORY_PICTURES, subDir, finalFileName);
                    // Null and missing-file results each get their own toast; only an existing
                    // file goes on to shareImage.
                    if (outputFile != null) {
                        if (outputFile.exists()) {
                            shareImage(shareType, outputFile.getAbsolutePath());
                        } else {
                            ToastUtils.show("图片不存在");
                        }
                    } else {
                        ToastUtils.show("保存失败：outputFile is null");
                    }
                } catch (Exception e) {
                    // Any exception from writing is shown as a toast and leaves the dialog open.
                    e.printStackTrace();
                    ToastUtils.show("保存失败：" + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Closes the dialog before dispatching. Codes 1 and 2 both go to WechatUtils and differ only
     * in the boolean passed, 3 and 4 use the two ShareQQUtils methods, and other codes just
     * dismiss.
     */
    private void shareImage(int shareType, String imageFilePath) {
        dismiss();
        switch (shareType) {
            case 1: //微信好友
                WechatUtils.getInstance().shareImageToWechat(mActivity, true, imageFilePath);
                break;
            case 2: //微信朋友圈
                WechatUtils.getInstance().shareImageToWechat(mActivity, false, imageFilePath);
                break;
            case 3: //QQ
                ShareQQUtils.getInstance().shareImageToQQ(mActivity, imageFilePath);
                break;
            case 4: //QQ空间
                ShareQQUtils.getInstance().shareImageToQZone(mActivity, imageFilePath);
                break;
        }
    }

    /**
     * Saves the current page into DCIM/FenleNia/Poster in public storage. A timestamp is always
     * added to the name, so repeated saves of the same poster never share a file name.
     */
    private void savePosterToPicture() {
        final int currentItem = mViewBinding.dialogSharePosterBanner.getCurrentItem();
        String fileName = FileUtils.getFileName((String) mViewBinding.dialogSharePosterBanner.getData().get(currentItem), false);
        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + ".jpg";
        } else {
            // For a name poster_a saved at millis 1000, this yields poster_a_1000.jpg.
            fileName += "_" + System.currentTimeMillis() + ".jpg";
        }
        final String finalFileName = fileName;
        View itemView;
        itemView = mSharePosterBannerAdapter.getViewMap().get(currentItem);
        // Joined with the platform separator so the nested folder is passed as one relative path.
        final String subDir = "FenleNia" + File.separator + "Poster";
        showLoadingDialog(mActivity);
        BitmapUtils.getBitmapFromView(getWindow(), itemView, new BitmapUtils.OnBitmapListener() {
            @Override
            public void onBitmap(boolean success, Bitmap bitmap) {
                hideLoadingDialog(mActivity);
                if (!success) {
                    ToastUtils.show("保存失败");
                    return;
                }
                if (bitmap == null) {
                    ToastUtils.show("保存失败：bitmap is null");
                    return;
                }

                try {
                    // 保存图片到系统相册
                    String path = FileUtils.saveImageToPublicDirectory(mActivity, bitmap, Environment.DIRECTORY_DCIM,
                            subDir, finalFileName);
                    // A null path would make the File constructor throw, which the catch below
                    // turns into a toast.
                    File outputFile = new File(path);
                    if (outputFile.exists()) {
                        ToastUtils.show("已保存至相册");
                    } else {
                        ToastUtils.show("保存失败");
                    }
                    // Dismisses after both the success toast and the missing-file toast, but not
                    // when an exception is caught.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败：" + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Only event 1, storage for saving, is handled, with a message explaining why the permission
     * is needed; other values do nothing.
     */
    private void requestPermissions(int event) {
        if (event == 1) {
            PermissionAnyUtils.requestPermissions(mActivity, PermissionUnitsKt.PERMISSION_STORAGE,
                    "你还没有开启存储/照片权限，开启后即可保存图片到相册", null);
        }
    }

}
