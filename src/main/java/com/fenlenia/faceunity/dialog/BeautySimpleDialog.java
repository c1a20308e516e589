/*
 * Shows a bottom dialog with a short list of face beauty controls, a row of filters and a seek bar
 * for the selected filter's intensity. setData writes to mViewBinding, so it must be called after
 * the binding exists. It loads stored MMKV values into the data factory's attribute range map,
 * builds both adapters, then applies the stored filter. Seek bar moves and filter taps write the
 * key and level back to MMKV and push them to the data factory, while reset clears MMKV and
 * reapplies the fallback values. The more button closes this dialog without notifying the listener
 * and opens BeautyMoreDialog with the same factory and listener.
 */
package com.fenlenia.faceunity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.faceunity.core.utils.DecimalUtils;
import com.faceunity.nama.data.FaceUnityDataFactory;
import com.faceunity.nama.entity.FaceBeautyBean;
import com.faceunity.nama.entity.FaceBeautyFilterBean;
import com.faceunity.nama.entity.ModelAttributeData;
import com.faceunity.nama.infe.AbstractFaceBeautyDataFactory;
import com.faceunity.nama.seekbar.DiscreteSeekBar;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.ListUtils;
import com.fenlenia.faceunity.R;
import com.fenlenia.faceunity.adapter.BeautyAdapter;
import com.fenlenia.faceunity.adapter.FilterAdapter;
import com.fenlenia.faceunity.databinding.DialogBeautySimpleBinding;
import com.fenlenia.faceunity.listener.BeautyDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 简约版美颜
 */
public class BeautySimpleDialog extends BaseAppCompatDialog<DialogBeautySimpleBinding> implements View.OnClickListener {
    /**
     * Receives onDismiss only when this dialog closes without the more button. It is also handed
     * on to BeautyMoreDialog.
     */
    private BeautyDialogListener mListener;
    private FaceUnityDataFactory mFaceUnityDataFactory;
    private AbstractFaceBeautyDataFactory mDataFactory;
    /**
     * Range map taken from the data factory and given to BeautyAdapter as the same object, so
     * setDefaultV on its entries changes the defaults the adapter and resetData read.
     */
    private HashMap<String, ModelAttributeData> mModelAttributeRange;
    /**
     * When true, the before/after preview button is hidden. The flag is also forwarded to
     * BeautyMoreDialog.
     */
    private boolean mFromLive;

    /**
     * 是否点击更多按钮
     */
    private boolean clickMore;

    public BeautySimpleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogBeautySimpleBinding getViewBinding() {
        return DialogBeautySimpleBinding.inflate(getLayoutInflater());
    }

    /**
     * onClick tells these two views apart by id: reset asks for confirmation first, and more
     * switches to the full dialog.
     */
    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogBeautyReset,
                mViewBinding.dialogBeautyMore,
        };
    }

    /**
     * Sets the shared BaseDialogConfig for a bottom-anchored dialog with no background dim, then
     * registers this dialog as click listener so onClick receives the reset and more taps.
     */
    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 1;
        config.dimAmount = 0;
        config.gravity = Gravity.BOTTOM;

        addOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_beauty_reset) {
            showCommDialog();
        } else if (id == R.id.dialog_beauty_more) {
            // The flag is set before dismiss so the overridden dismiss skips mListener.onDismiss.
            // The listener is passed to the more dialog, which is opened right after.
            clickMore = true;
            dismiss();
            showBeautyMoreDialog();
        }
    }

    /**
     * Calls the base dismiss first, then notifies the listener unless the more button started the
     * dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!clickMore && null != mListener) {
            mListener.onDismiss();
        }
    }

    /**
     * Order matters here. initModelAttributeRange overwrites the range defaults with stored values
     * before initBeautyRecyclerview hands the same map to BeautyAdapter, and
     * initFilterRecyclerview ends by applying the stored filter to the data factory.
     */
    public void setData(FaceUnityDataFactory mFaceUnityDataFactory, BeautyDialogListener mListener, boolean fromLive) {
        this.mFaceUnityDataFactory = mFaceUnityDataFactory;
        this.mDataFactory = mFaceUnityDataFactory.mFaceBeautyAndFilterDataFactory;
        this.mModelAttributeRange = mDataFactory.getModelAttributeRange();
        this.mListener = mListener;
        this.mFromLive = fromLive;

        // INVISIBLE rather than GONE keeps the preview button's space in the layout when it is
        // hidden for live use.
        mViewBinding.dialogBeautyFilterPreview.setVisibility(fromLive ? View.INVISIBLE : View.VISIBLE);

        initListener();
        initModelAttributeRange();
        initBeautyRecyclerview();
        initFilterRecyclerview();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        //按下时关闭美颜，松开后恢复，用于前后对比
        mViewBinding.dialogBeautyFilterPreview.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes the DOWN event, and that is what lets this listener go on to
            // receive the UP or CANCEL that restores beauty. Other actions such as MOVE change
            // nothing.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Beauty is disabled on DOWN and restored when the gesture ends with UP or
                // CANCEL.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataFactory.enableFaceBeauty(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mDataFactory.enableFaceBeauty(true);
                        break;
                }
                return true;
            }
        });
        mViewBinding.dialogBeautyFilterSeek.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                super.onProgressChanged(discreteSeekBar, value, fromUser);
                //忽略不是用户更改的情况
                if (!fromUser) {
                    return;
                }
                //防止下标越界
                if (mFilterAdapter != null && mDataFactory.getCurrentFilterIndex() < mFilterAdapter.getItemCount()) {
                    // Progress is measured from the bar's minimum and divided by 100. With the 0
                    // to 100 range set by seekToSeekBar, a value of 70 gives intensity 0.7.
                    double progress = ((double) (value - discreteSeekBar.getMin()) / 100.0);
                    // The data factory's current filter index is used as a position in the
                    // adapter's list. The check above guards it against reaching the item count.
                    FaceBeautyFilterBean currentFilter = mFilterAdapter.getData().get(mDataFactory.getCurrentFilterIndex());
                    if (!DecimalUtils.doubleEquals(currentFilter.getIntensity(), progress)) {// 值未变化时无需设置参数
                        currentFilter.setIntensity(progress);
                        Log.i("==beautyFilter==SeekBar", mDataFactory.getCurrentFilterIndex() + "==" + currentFilter.getKey() + "==" + getContext().getString(currentFilter.getDesRes()) + "==" + currentFilter.getIntensity());

                        // Key and level are stored before the factory is updated, so the next
                        // getBeautyFiltersNew and setDefaultFilter restore this value. For the
                        // origin key, 0.0 is stored instead of progress.
                        saveFilterLevel(currentFilter, progress);

                        mDataFactory.updateFilterIntensity(progress);
                    }
                }
            }
        });
    }

    /**
     * Created in initBeautyRecyclerview. resetData only refreshes it when it is not null.
     */
    BeautyAdapter mBeautyAdapter;

    /**
     * 初始化美颜的RecyclerView
     */
    private void initBeautyRecyclerview() {
        mViewBinding.dialogBeautyRecycler.setHasFixedSize(true);
        // Receives the range map that initModelAttributeRange just filled, so its items start from
        // the stored or fallback defaults.
        mBeautyAdapter = new BeautyAdapter(mDataFactory, mModelAttributeRange);
        mViewBinding.dialogBeautyRecycler.setAdapter(mBeautyAdapter);
        //只显示皮肤和脸型美颜
        mBeautyAdapter.setList(ListUtils.subList(getSkinAndShapeBeauty(), 4));
    }

    /**
     * Null until initFilterRecyclerview runs. The seek bar listener and
     * updateFilterNameAndProgress check it before indexing into its data.
     */
    private FilterAdapter mFilterAdapter;

    /**
     * 初始化滤镜的RecyclerView
     */
    private void initFilterRecyclerview() {
        mViewBinding.dialogFilterRecycler.setHasFixedSize(true);
        mFilterAdapter = new FilterAdapter(mDataFactory);
        mViewBinding.dialogFilterRecycler.setAdapter(mFilterAdapter);

        mFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the filter that is already selected does nothing.
            if (mDataFactory.getCurrentFilterIndex() != position) {
                FaceBeautyFilterBean bean = mFilterAdapter.getData().get(position);
                // The origin filter is forced to intensity 0 and its seek bar is hidden, since it
                // has no level to adjust. Any other filter shows the bar again.
                if(ORIGIN.equals(bean.getKey())){
                    bean.setIntensity(0d);
                    mViewBinding.dialogBeautyFilterSeek.setVisibility(View.INVISIBLE);
                }else {
                    mViewBinding.dialogBeautyFilterSeek.setVisibility(View.VISIBLE);
                }
                // The new index must be set before updateFilterNameAndProgress, which reads it to
                // pick the bean whose name, stored level and bar position are shown.
                // onFilterSelected then applies that bean's key and intensity.
                mDataFactory.setCurrentFilterIndex(position);
                mFilterAdapter.notifyDataSetChanged();
                updateFilterNameAndProgress();
                mDataFactory.onFilterSelected(bean.getKey(), bean.getIntensity(), bean.getDesRes());
            }
        });
        // getBeautyFiltersNew already sets each bean's intensity from MMKV, and setDefaultFilter
        // then selects the stored key. Both read the same keys with the same fallback, "bailiang2"
        // at 0.7.
        mFilterAdapter.setList(getBeautyFiltersNew());
        setDefaultFilter();
    }

    /**
     * Key of the no-filter entry. saveFilterLevel stores level 0 for it whatever the seek bar
     * shows.
     */
    private static final String ORIGIN = "origin";

    /**
     * 设置默认滤镜
     */
    private void setDefaultFilter() {
        // Falls back to "bailiang2" at 0.7 when nothing is stored. getBeautyFiltersNew uses the
        // same fallback, so the selected item and its intensity agree.
        String mmkvFilterKey = MMKVUtils.decodeBeautyString("mmkv_filter_key", "bailiang2");
        double mmkvFilterLevel = MMKVUtils.decodeBeautyDouble("mmkv_filter_level", 0.7);
        seekToSeekBar(mmkvFilterLevel, 0, 1);

        // desRes here holds the filter's list position and resId holds its display name. An
        // unrecognised stored key keeps position 2 with the fennen name, while onFilterSelected
        // still receives the stored key and level.
        int resId = R.string.fennen;
        int desRes = 2;
        if (ORIGIN.equals(mmkvFilterKey)) {
            desRes = 0;
            resId = com.faceunity.nama.R.string.origin;
        } else if ("bailiang2".equals(mmkvFilterKey)) {
            desRes = 1;
            resId = R.string.bailiang;
        } else if ("fennen1".equals(mmkvFilterKey)) {
            desRes = 2;
            resId = R.string.fennen;
        } else if ("xiaoqingxin6".equals(mmkvFilterKey)) {
            desRes = 3;
            resId = R.string.xiaoqingxin;
        } else if ("lengsediao1".equals(mmkvFilterKey)) {
            desRes = 4;
            resId = R.string.lengsediao;
        } else if ("nuansediao1".equals(mmkvFilterKey)) {
            desRes = 5;
            resId = R.string.nuansediao;
        } else if ("ziran1".equals(mmkvFilterKey)) {
            desRes = 6;
            resId = R.string.ziran;
        } else if ("zhiganhui1".equals(mmkvFilterKey)) {
            desRes = 7;
            resId = R.string.zhiganhui;
        } else if ("mitao1".equals(mmkvFilterKey)) {
            desRes = 8;
            resId = R.string.mitao;
        }
        // Position 0, the origin filter, hides the intensity bar, the same rule the click handler
        // applies.
        mViewBinding.dialogBeautyFilterSeek.setVisibility(desRes == 0 ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.dialogBeautyFilterName.setText(resId);

        // This position must match where getBeautyFiltersNew placed the filter with this key,
        // because the adapter and updateFilterNameAndProgress index its list with it.
        mDataFactory.setCurrentFilterIndex(desRes);
        mDataFactory.onFilterSelected(mmkvFilterKey, mmkvFilterLevel, resId);
        Log.i("==beautyFilter==default", desRes + "==" + mmkvFilterKey + "==" + getContext().getString(resId) + "==" + mmkvFilterLevel);
    }

    /**
     * 设置滤镜强度
     */
    private void seekToSeekBar(double faceBeatyValue, double defaultValue, double maxRange) {
        // The filter is always positioned with defaultValue 0 and maxRange 1, so only the 0~100 branch
        // runs: a stored level of 0.7 becomes progress 70.
        if (defaultValue == 0.5) { //defaultValue为0.5时，进度范围是-50~50
            // Worked example for this branch: a level of 0.2 with maxRange 1 gives round(20 - 50)
            // = -30.
            mViewBinding.dialogBeautyFilterSeek.setMin(-50);
            mViewBinding.dialogBeautyFilterSeek.setMax(50);
            mViewBinding.dialogBeautyFilterSeek.setProgress((int) Math.round(faceBeatyValue * 100 / maxRange - 50));
        } else {//其余情况进度范围是0~100
            mViewBinding.dialogBeautyFilterSeek.setMin(0);
            mViewBinding.dialogBeautyFilterSeek.setMax(100);
            // Rounding before the int cast matters. For example, 0.29 * 100 is slightly below 29
            // in double arithmetic and would otherwise drop to 28.
            mViewBinding.dialogBeautyFilterSeek.setProgress((int) Math.round(faceBeatyValue * 100 / maxRange));
        }
    }

    /**
     * 更新滤镜强度与名字的显示
     */
    private void updateFilterNameAndProgress() {
        //防止下标越界
        if (mFilterAdapter != null && mDataFactory.getCurrentFilterIndex() < mFilterAdapter.getItemCount()) {
            // The level saved here is the bean's own intensity, so after a click the stored value
            // follows the newly selected filter. The bar is then moved to match it.
            FaceBeautyFilterBean currentFilter = mFilterAdapter.getData().get(mDataFactory.getCurrentFilterIndex());
            mViewBinding.dialogBeautyFilterName.setText(currentFilter.getDesRes());
            Log.i("==beautyFilter==default", mDataFactory.getCurrentFilterIndex() + "==" + currentFilter.getKey() + "==" + getContext().getString(currentFilter.getDesRes()) + "==" + currentFilter.getIntensity());
            //保存滤镜并同步更新SeekBar的显示
            saveFilterLevel(currentFilter, currentFilter.getIntensity());
            seekToSeekBar(currentFilter.getIntensity(), 0, 1);
        }
    }

    /**
     * 获取皮肤美白/美型的Bean，并设置图标
     */
    private ArrayList<FaceBeautyBean> getSkinAndShapeBeauty() {
        // The beans are changed in place. Each recognised key gets its icon, and keys not listed
        // keep whatever icon they already had.
        ArrayList<FaceBeautyBean> beautyLists = mDataFactory.getSkinAndShapeBeauty();
        for (FaceBeautyBean bean : beautyLists) {
            if ("blur_level".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_mopi);
            }
            if ("cheek_thinning".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_shoulian);
            }
            if ("eye_enlarging".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_dayan);
            }
            if ("color_level".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_meibai);
            }
            if ("red_level".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_hongrun);
            }
            if ("eye_bright".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_liangyan);
            }
            if ("remove_pouch_strength".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_black);
            }
            if ("remove_nasolabial_folds_strength".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_ling);
            }
            if ("sharpen".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_ruihua);
            }
            if ("tooth_whiten".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_meiya);
            }
            if ("intensity_mouth".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_zuixing);
            }
            if ("cheek_small".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_xiaolian);
            }
            if ("cheek_narrow".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_zhailian);
            }
            if ("cheek_v".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_vlian);
            }
            if ("intensity_chin".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_xiaba);
            }
            if ("intensity_forehead".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_etou);
            }
            if ("intensity_nose".equals(bean.getKey())) {
                bean.setOpenRes(R.mipmap.beautify_shoubi);
            }
        }
        return beautyLists;
    }

    /**
     * 获取滤镜
     */
    private ArrayList<FaceBeautyFilterBean> getBeautyFiltersNew() {
        // The stored filter choice is read once before the loop. The key renaming below happens
        // before the intensity step, so a stored "bailiang2" or "xiaoqingxin6" matches a bean that
        // came in as "bailiang1" or "xiaoqingxin1".
        ArrayList<FaceBeautyFilterBean> beautyFilters = mDataFactory.getBeautyFiltersNew();
        String mmkvFilterKey = MMKVUtils.decodeBeautyString("mmkv_filter_key", "bailiang2");
        double mmkvFilterLevel = MMKVUtils.decodeBeautyDouble("mmkv_filter_level", 0.7);
        for (FaceBeautyFilterBean bean : beautyFilters) {
            if ("origin".equals(bean.getKey())) {
                bean.setImageRes(R.mipmap.filter_origin);
                bean.setIntensity(0d);
            }
            if ("bailiang1".equals(bean.getKey())) {
                // Renaming the key changes what onFilterSelected and saveFilterLevel later receive
                // for this bean.
                bean.setKey("bailiang2");
                bean.setImageRes(R.mipmap.filter_bailiang2);
                bean.setDesRes(R.string.bailiang);
            }
            if ("fennen1".equals(bean.getKey())) {
                bean.setImageRes(R.mipmap.filter_fennen1);
                bean.setDesRes(R.string.fennen);
            }
            if ("xiaoqingxin1".equals(bean.getKey())) {
                bean.setKey("xiaoqingxin6");
                bean.setImageRes(R.mipmap.filter_xiaoqingxin6);
                bean.setDesRes(R.string.xiaoqingxin);
            }
            if ("lengsediao1".equals(bean.getKey())) {
                bean.setImageRes(R.mipmap.filter_lengsediao1);
                bean.setDesRes(R.string.lengsediao);
            }
            if ("nuansediao1".equals(bean.getKey())) {
                bean.setImageRes(R.mipmap.filter_nuansediao1);
                bean.setDesRes(R.string.nuansediao);
            }
            if ("ziran1".equals(bean.getKey())) {
                bean.setImageRes(R.mipmap.filter_ziran1);
                bean.setDesRes(R.string.ziran);
            }
            if ("zhiganhui1".equals(bean.getKey())) {
                bean.setImageRes(R.mipmap.filter_zhiganhui1);
                bean.setDesRes(R.string.zhiganhui);
            }
            if ("mitao1".equals(bean.getKey())) {
                bean.setImageRes(R.mipmap.filter_mitao1);
                bean.setDesRes(R.string.mitao);
            }
            // Example: with "fennen1" stored at 0.4, that bean gets 0.4, origin gets 0 and every
            // other bean gets 0.7.
            if ("origin".equals(bean.getKey())) {
                bean.setIntensity(0d);
            } else {
                if (mmkvFilterKey.equals(bean.getKey())) {
                    bean.setIntensity(mmkvFilterLevel);
                } else {
                    bean.setIntensity(0.7);
                }
            }
        }
        return beautyFilters;
    }

    /**
     * 从MMKV读取已保存的美颜参数作为默认值
     */
    private void initModelAttributeRange() {
        // Writes into the map shared with BeautyAdapter. Each listed key takes its stored MMKV
        // value or the fallback shown, so after clearBeauty blur_level becomes 4.5 and
        // cheek_thinning becomes 0.6. Keys not listed keep their current default.
        for (Map.Entry<String, ModelAttributeData> entry : mModelAttributeRange.entrySet()) {
            Log.i("==beauty==before", entry.getKey() + "==" + entry.getValue().getDefaultV());
            if ("blur_level".equals(entry.getKey())) {
                double mmkvBlurLevel = MMKVUtils.decodeBeautyDouble("mmkv_beauty_mopi", 4.5);
                entry.getValue().setDefaultV(mmkvBlurLevel);
            }
            if ("cheek_thinning".equals(entry.getKey())) {
                double mmkvCheekThinning = MMKVUtils.decodeBeautyDouble("mmkv_beauty_shoulian", 0.6);
                entry.getValue().setDefaultV(mmkvCheekThinning);
            }
            if ("eye_enlarging".equals(entry.getKey())) {
                double mmkvEveEnlarging = MMKVUtils.decodeBeautyDouble("mmkv_beauty_dayan", 0.3);
                entry.getValue().setDefaultV(mmkvEveEnlarging);
            }
            if ("color_level".equals(entry.getKey())) {
                double mmkvColorLevel = MMKVUtils.decodeBeautyDouble("mmkv_beauty_meibai", 0.75);
                entry.getValue().setDefaultV(mmkvColorLevel);
            }
            if ("red_level".equals(entry.getKey())) {
                double mmkvRedLevel = MMKVUtils.decodeBeautyDouble("mmkv_beauty_hongrun", 0.5);
                entry.getValue().setDefaultV(mmkvRedLevel);
            }
            if ("eye_bright".equals(entry.getKey())) {
                double mmkvEyeBright = MMKVUtils.decodeBeautyDouble("mmkv_beauty_liangyan", 0.3);
                entry.getValue().setDefaultV(mmkvEyeBright);
            }
            if ("remove_pouch_strength".equals(entry.getKey())) {
                double mmkvRemovePouchStrength = MMKVUtils.decodeBeautyDouble("mmkv_beauty_black", 0.3);
                entry.getValue().setDefaultV(mmkvRemovePouchStrength);
            }
            if ("remove_nasolabial_folds_strength".equals(entry.getKey())) {
                double mmkvRemoveNasolabialFoldsStrength = MMKVUtils.decodeBeautyDouble("mmkv_beauty_ling", 0.3);
                entry.getValue().setDefaultV(mmkvRemoveNasolabialFoldsStrength);
            }
            if ("sharpen".equals(entry.getKey())) {
                double mmkvSharpen = MMKVUtils.decodeBeautyDouble("mmkv_beauty_ruihua", 0.3);
                entry.getValue().setDefaultV(mmkvSharpen);
            }
            if ("tooth_whiten".equals(entry.getKey())) {
                double mmkvToothWhiten = MMKVUtils.decodeBeautyDouble("mmkv_beauty_meiya", 0.3);
                entry.getValue().setDefaultV(mmkvToothWhiten);
            }
            if ("intensity_mouth".equals(entry.getKey())) {
                double mmkvIntensityMouth = MMKVUtils.decodeBeautyDouble("mmkv_beauty_zuixing", 0.5);
                entry.getValue().setDefaultV(mmkvIntensityMouth);
            }
            if ("cheek_small".equals(entry.getKey())) {
                double mmkvCheekSmall = MMKVUtils.decodeBeautyDouble("mmkv_beauty_xiaolian", 0.3);
                entry.getValue().setDefaultV(mmkvCheekSmall);
            }
            if ("cheek_narrow".equals(entry.getKey())) {
                double mmkvCheekNarrow = MMKVUtils.decodeBeautyDouble("mmkv_beauty_zhailian", 0.3);
                entry.getValue().setDefaultV(mmkvCheekNarrow);
            }
            if ("cheek_v".equals(entry.getKey())) {
                double mmkvCheekV = MMKVUtils.decodeBeautyDouble("mmkv_beauty_vlian", 0.2);
                entry.getValue().setDefaultV(mmkvCheekV);
            }
            if ("intensity_chin".equals(entry.getKey())) {
                double mmkvIntensityChin = MMKVUtils.decodeBeautyDouble("mmkv_beauty_xiaba", 0.3);
                entry.getValue().setDefaultV(mmkvIntensityChin);
            }
            if ("intensity_forehead".equals(entry.getKey())) {
                double mmkvIntensityForehead = MMKVUtils.decodeBeautyDouble("mmkv_beauty_etou", 0.5);
                entry.getValue().setDefaultV(mmkvIntensityForehead);
            }
            if ("intensity_nose".equals(entry.getKey())) {
                double mmkvIntensityNose = MMKVUtils.decodeBeautyDouble("mmkv_beauty_shoubi", 0.1);
                entry.getValue().setDefaultV(mmkvIntensityNose);
            }
            Log.i("==beauty==after", entry.getKey() + "==" + entry.getValue().getDefaultV());
        }
    }

    /**
     * 存储滤镜
     */
    private void saveFilterLevel(FaceBeautyFilterBean currentFilter, double progress) {
        // The key is saved for every filter, origin included, so setDefaultFilter reselects it
        // next time.
        MMKVUtils.encodeBeauty("mmkv_filter_key", currentFilter.getKey());
        if (ORIGIN.equals(currentFilter.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_filter_level", 0.0);
        } else {
            MMKVUtils.encodeBeauty("mmkv_filter_level", progress);
        }
    }

    /**
     * 重置参数
     */
    private void resetData() {
        // Clearing MMKV first makes initModelAttributeRange and setDefaultFilter fall back to
        // their hard-coded values.
        MMKVUtils.clearBeauty();
        initModelAttributeRange();

        if (mBeautyAdapter != null) {
            // Redraws the beauty items so they show the reset defaults from the shared map.
            mBeautyAdapter.notifyDataSetChanged();
        }
        // Each skin and shape parameter is pushed to the data factory with its new default. This
        // walks the list from getSkinAndShapeBeauty directly, without the ListUtils.subList step
        // used for display, and skips keys that have no range entry.
        for (FaceBeautyBean beautyBean : getSkinAndShapeBeauty()) {
            Log.d("resetData", "resetData: key：" + beautyBean.getKey());

            ModelAttributeData model = mModelAttributeRange.get(beautyBean.getKey());
            if (model != null) {
                double defaultV = model.getDefaultV();
                Log.d("resetData", "resetData: intensity：" + defaultV);
                mDataFactory.updateParamIntensity(beautyBean.getKey(), defaultV);
            } else {
                Log.d("resetData", "resetData: model is null");
            }
        }

        if (mFilterAdapter != null) {
            // Every filter bean, origin included, is set to 0.7 here. setDefaultFilter then
            // selects the fallback "bailiang2" at 0.7 and moves the bar to match.
            for (FaceBeautyFilterBean bean : mFilterAdapter.getData()) {
                bean.setIntensity(0.7);
            }
            mFilterAdapter.notifyDataSetChanged();
        }
        setDefaultFilter();
    }

    /**
     * 展示美颜更多弹窗
     */
    private void showBeautyMoreDialog() {
        // The more dialog gets the same factory, listener and live flag, so it works on the same
        // beauty state. show() is called before setData.
        BeautyMoreDialog dialog = new BeautyMoreDialog(getContext());
        dialog.show();
        dialog.setData(mFaceUnityDataFactory, mListener, mFromLive);
    }

    /**
     * 展示二次确认弹窗
     */
    private void showCommDialog() {
        // Reset runs only when the user confirms. Closing the prompt any other way leaves every
        // value unchanged.
        CommDialog dialog = new CommDialog(getContext());
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogContent("确定将所有参数恢复默认值吗？");
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... d) {
                // resetData runs before the base onConfirm, whose return value is passed through
                // unchanged.
                resetData();
                return super.onConfirm(dialog, d);
            }
        });
    }


}
