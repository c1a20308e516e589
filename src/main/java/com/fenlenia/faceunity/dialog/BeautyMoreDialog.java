/*
 * Shows a bottom-anchored dialog listing skin and face-shape beauty options for the beauty factory
 * passed to setData. setData attaches an icon resource to each option by key, and also seeds each
 * option's default value from storage, with a fixed fallback for each key. The seeding happens
 * before the adapter is built. The back button swaps this dialog for a BeautySimpleDialog and
 * hands it the same factory, listener and live flag. The clickBack flag keeps that swap from
 * reaching the listener's onDismiss.
 */
package com.fenlenia.faceunity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.faceunity.nama.data.FaceUnityDataFactory;
import com.faceunity.nama.entity.FaceBeautyBean;
import com.faceunity.nama.entity.ModelAttributeData;
import com.faceunity.nama.infe.AbstractFaceBeautyDataFactory;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.ListUtils;
import com.fenlenia.faceunity.R;
import com.fenlenia.faceunity.adapter.BeautyAdapter;
import com.fenlenia.faceunity.databinding.DialogBeautyMoreBinding;
import com.fenlenia.faceunity.listener.BeautyDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BeautyMoreDialog extends BaseAppCompatDialog<DialogBeautyMoreBinding> implements View.OnClickListener {
    private AbstractFaceBeautyDataFactory mDataFactory;
    /**
     * Map taken from the beauty factory in setData; its entries' default values are changed in
     * place, and the same map is then handed to BeautyAdapter.
     */
    private HashMap<String, ModelAttributeData> mModelAttributeRange;
    /**
     * Set only by the back button and never cleared, so once it is true no later dismiss of this
     * instance notifies the listener.
     */
    private boolean clickBack;
    private BeautyDialogListener mListener;
    private FaceUnityDataFactory mFaceUnityDataFactory;
    /**
     * Not read here except to be forwarded unchanged to the simple dialog.
     */
    private boolean mFromLive;

    public BeautyMoreDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogBeautyMoreBinding getViewBinding() {
        return DialogBeautyMoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogBeautyBack
        };
    }

    @Override
    protected void initView() {
        // Sets fields on the instance returned by BaseDialogConfig.getInstance(): full width
        // ratio, no dim, anchored to the bottom.
        BaseDialogConfig configServer = BaseDialogConfig.getInstance();
        configServer.width = 0;
        configServer.widthRatio = 1.0f;
        configServer.dimAmount = 0;
        configServer.gravity = Gravity.BOTTOM;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_beauty_back) {
            // Must be set before dismiss(), because dismiss() reads it to decide whether to call
            // onDismiss.
            clickBack = true;
            dismiss();
            showBeautySimpleDialog();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Going back to the simple dialog is not a real dismissal
        if (!clickBack && mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * faceUnityDataFactory is dereferenced at once, so it must not be null. Defaults are seeded
     * before the list is built so the adapter gets the updated range map.
     */
    public void setData(FaceUnityDataFactory faceUnityDataFactory, BeautyDialogListener listener, boolean fromLive) {
        mFaceUnityDataFactory = faceUnityDataFactory;
        mDataFactory = faceUnityDataFactory.mFaceBeautyAndFilterDataFactory;
        mModelAttributeRange = mDataFactory.getModelAttributeRange();
        mListener = listener;
        mFromLive = fromLive;

        initModelAttributeRange();

        initBeautyRecyclerview();
    }

    private void initBeautyRecyclerview() {
        mViewBinding.dialogBeautyRecycler.setHasFixedSize(true);
        BeautyAdapter beautyAdapter = new BeautyAdapter(mDataFactory, mModelAttributeRange);
        mViewBinding.dialogBeautyRecycler.setAdapter(beautyAdapter);
        // The beans come back with their icons already set.
        ArrayList<FaceBeautyBean> allRes = getSkinAndShapeBeauty();
        // The full option list and the number 17 go to ListUtils.subList, and its result becomes
        // the adapter's items.
        beautyAdapter.setList(ListUtils.subList(allRes, 17));
    }


    /**
     * Changes the beans returned by the factory in place, giving each of the seventeen listed keys
     * its icon through setOpenRes. A bean whose key is not listed keeps whatever icon it had. The
     * keys are distinct strings, so each bean matches at most one branch.
     */
    private ArrayList<FaceBeautyBean> getSkinAndShapeBeauty() {
        ArrayList<FaceBeautyBean> mBeautyShapeRes = mDataFactory.getSkinAndShapeBeauty();
        for (FaceBeautyBean mShapeBeautyBean : mBeautyShapeRes) {
            if ("blur_level".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_mopi);
            }
            if ("cheek_thinning".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_shoulian);
            }
            if ("eye_enlarging".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_dayan);
            }
            if ("color_level".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_meibai);
            }
            if ("red_level".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_hongrun);
            }
            if ("eye_bright".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_liangyan);
            }
            if ("remove_pouch_strength".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_black);
            }
            if ("remove_nasolabial_folds_strength".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_ling);
            }
            if ("sharpen".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_ruihua);
            }
            if ("tooth_whiten".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_meiya);
            }
            if ("intensity_mouth".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_zuixing);
            }
            if ("cheek_small".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_xiaolian);
            }
            if ("cheek_narrow".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_zhailian);
            }
            if ("cheek_v".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_vlian);
            }
            if ("intensity_chin".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_xiaba);
            }
            if ("intensity_forehead".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_etou);
            }
            if ("intensity_nose".equals(mShapeBeautyBean.getKey())) {
                mShapeBeautyBean.setOpenRes(R.mipmap.beautify_shoubi);
            }
        }

        return mBeautyShapeRes;
    }


    private void initModelAttributeRange() {
        // Walks every entry in the range map, and keys outside the seventeen below are left alone.
        // A key missing from the map is simply never reached, and no entry is added for it.
        Iterator<Map.Entry<String, ModelAttributeData>> iterator = mModelAttributeRange.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ModelAttributeData> entry = iterator.next();
            if ("blur_level".equals(entry.getKey())) {
                // Reads the value saved under this mmkv_beauty name, with 4.5 passed as the
                // default. If nothing is stored, blur_level gets a defaultV of 4.5. Every other
                // key follows the same pattern with its own name and fallback.
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_mopi", 4.5d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("cheek_thinning".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_shoulian", 0.6d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("eye_enlarging".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_dayan", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("color_level".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_meibai", 0.75d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("red_level".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_hongrun", 0.5d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("eye_bright".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_liangyan", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("remove_pouch_strength".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_black", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("remove_nasolabial_folds_strength".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_ling", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("sharpen".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_ruihua", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("tooth_whiten".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_meiya", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("intensity_mouth".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_zuixing", 0.5d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("cheek_small".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_xiaolian", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("cheek_narrow".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_zhailian", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("cheek_v".equals(entry.getKey())) {
                // The fallback here is 0.2, unlike the 0.3 used by most shape keys.
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_vlian", 0.2d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("intensity_chin".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_xiaba", 0.3d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("intensity_forehead".equals(entry.getKey())) {
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_etou", 0.5d);
                entry.getValue().setDefaultV(defaultValue);
            }
            if ("intensity_nose".equals(entry.getKey())) {
                // The fallback here is 0.1, the smallest among these keys.
                double defaultValue = MMKVUtils.decodeBeautyDouble("mmkv_beauty_shoubi", 0.1d);
                entry.getValue().setDefaultV(defaultValue);
            }
        }
    }

    private void showBeautySimpleDialog() {
        // Built from this dialog's context; this dialog has already been dismissed by the time
        // this runs.
        BeautySimpleDialog beautySimpleDialog = new BeautySimpleDialog(getContext());
        beautySimpleDialog.show();
        // Called after show(), and passes the same factory, listener and live flag, so the
        // listener's onDismiss can still fire from the simple dialog.
        beautySimpleDialog.setData(mFaceUnityDataFactory, mListener, mFromLive);
    }
}
