/*
 * Bottom sheet for choosing how to set an avatar: from the album, from the camera, or cancel. It
 * can also show a list of sample images. Picture and camera taps pass PHOTO_TYPE_PICTURE or
 * PHOTO_TYPE_CAMERA to onConfirm, and the cancel tap calls onCancel. In each case the dialog
 * closes only if the listener returns true or no listener is set. The text setters and setData
 * write straight into the inflated binding, so they need the views to exist.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogPhotoHeadBinding;
import com.selsano.www.dialog.adapter.PhotoHeadAdapter;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像选择弹框
 */
public class PhotoHeadDialog extends BaseAppCompatDialog<DialogPhotoHeadBinding> implements View.OnClickListener {
    /** 相册选择 */
    public static final String PHOTO_TYPE_PICTURE = "photo_type_picture";

    /** 相机拍摄 */
    public static final String PHOTO_TYPE_CAMERA = "photo_type_camera";

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public PhotoHeadDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogPhotoHeadBinding getViewBinding() {
        return DialogPhotoHeadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Three views are handled by onClick; the title and the list take no taps here.
        return new View[]{mViewBinding.dialogPhotoPicture,
                mViewBinding.dialogPhotoCamera,
                mViewBinding.dialogPhotoCancel};
    }

    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.gravity = Gravity.BOTTOM;
        dialogConfig.width = 0;
        dialogConfig.widthRatio = 1.0f;

        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared with if/else rather than switch; an id matching none of the three is
        // ignored.
        if (id == R.id.dialog_photo_picture) {

            if (mOnDialogListener != null) {
                // 通知回调
                if (mOnDialogListener.onConfirm(this, PHOTO_TYPE_PICTURE)) {
                    dismiss();
                }
            } else {
                dismiss();
            }

        } else if (id == R.id.dialog_photo_camera) {

            if (mOnDialogListener != null) {
                // 通知回调
                if (mOnDialogListener.onConfirm(this, PHOTO_TYPE_CAMERA)) {
                    dismiss();
                }
            } else {
                dismiss();
            }

        } else if (id == R.id.dialog_photo_cancel) {

            // Cancel goes through onCancel, not onConfirm, so the listener can tell cancel apart
            // from a choice.
            if (mOnDialogListener != null) {
                // 通知回调
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();// 一般来说，onCancel发生后就直接关闭弹框
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * 设置标题
     */
    public void setTitleText(String content) {
        mViewBinding.dialogPhotoTitle.setText(content);
    }

    /**
     * 设置标题
     */
    public void setTitleText(SpannableStringBuilder spannableString) {
        mViewBinding.dialogPhotoTitle.setText(spannableString);
    }

    /**
     * 设置相册文案
     */
    public void setPictureText(String strings) {
        mViewBinding.dialogPhotoPicture.setText(strings);
    }

    /**
     * 设置相机文案
     */
    public void setCameraText(String strings) {
        mViewBinding.dialogPhotoCamera.setText(strings);
    }

    /**
     * 设置数据源头像数据
     */
    public void setData(boolean isMan) {
        // Each call rebuilds the list from scratch with a new adapter.
        initRecyclerview(isMan);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerview(boolean isMan) {
        mViewBinding.listRecycler.setHasFixedSize(true);
        // A new adapter replaces any earlier one, so repeated setData calls do not stack items.
        PhotoHeadAdapter mHeadAdapter = new PhotoHeadAdapter();
        mViewBinding.listRecycler.setAdapter(mHeadAdapter);

        // The list always has four entries: the shared default image first, then three images
        // chosen by gender. For example, isMan true gives feiren_default, benren_nan, zheng_nan
        // and fuhe_nan.
        List<Integer> lions = new ArrayList<>();
        lions.add(R.mipmap.data_bg_feiren_default);

        if (isMan) {
            lions.add(R.mipmap.data_bg_benren_nan);
            lions.add(R.mipmap.data_bg_zheng_nan);
            lions.add(R.mipmap.data_bg_fuhe_nan);
        } else {
            lions.add(R.mipmap.data_bg_benren_default);
            lions.add(R.mipmap.data_bg_zheng_default);
            lions.add(R.mipmap.data_bg_fuhe_default);
        }

        mHeadAdapter.setList(lions);
    }
}
