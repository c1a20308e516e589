/*
 * Binds each face-beauty parameter to a row with an icon, a label and a seek bar, and moves values
 * both ways between the bar and the shared data factory. On bind, the factory's current intensity
 * is scaled into bar units; on a user drag, the bar position is scaled back into the model's
 * range, applied to the factory and, for known keys, saved under a matching beauty preference.
 */
package com.fenlenia.faceunity.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.faceunity.core.utils.DecimalUtils;
import com.faceunity.nama.entity.FaceBeautyBean;
import com.faceunity.nama.entity.ModelAttributeData;
import com.faceunity.nama.infe.AbstractFaceBeautyDataFactory;
import com.faceunity.nama.seekbar.DiscreteSeekBar;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.faceunity.R;

import java.util.HashMap;

public class BeautyAdapter extends BaseQuickAdapter<FaceBeautyBean, BaseViewHolder> {
    private final AbstractFaceBeautyDataFactory mDataFactory;
    /**
     * Keyed by the bean's parameter key; supplies the max range and standard value used to scale
     * between bar units and intensity.
     */
    private final HashMap<String, ModelAttributeData> mModelAttributeRange;

    public BeautyAdapter(AbstractFaceBeautyDataFactory dataFactory, HashMap<String, ModelAttributeData> modelAttributeRange) {
        super(R.layout.item_beauty);
        this.mDataFactory = dataFactory;
        this.mModelAttributeRange = modelAttributeRange;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FaceBeautyBean item) {
        helper.setImageResource(R.id.item_beauty_image, item.getOpenRes()).setText(R.id.item_beauty_name, item.getDesRes());
        DiscreteSeekBar seekbar = (DiscreteSeekBar) helper.getView(R.id.item_beauty_seekbar);
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                // Only user drags are acted on, so setting the bar's position from code does not
                // write a value back.
                if (!fromUser) {
                    return;
                }
                // The bar's offset from its minimum becomes a 0–1 fraction: on a centred bar (min
                // -50) at -20, (-20 + 50) / 100 = 0.3; with max range 1.0 the level is 0.3.
                double modelProgress = ((progress - seekBar.getMin()) * 1.0d) / 100.0d;
                double level = modelProgress * BeautyAdapter.this.mModelAttributeRange.get(item.getKey()).getMaxRange();
                // Skips the save and update when the scaled level already equals the factory's
                // value.
                if (!DecimalUtils.doubleEquals(level, BeautyAdapter.this.mDataFactory.getParamIntensity(item.getKey()))) {
                    BeautyAdapter.this.saveBeautyLevel(item, level);
                    BeautyAdapter.this.mDataFactory.updateParamIntensity(item.getKey(), level);
                    Log.i("==beauty==SeekBar", helper.getBindingAdapterPosition() + "==" + item.getKey() + "==" + BeautyAdapter.this.getContext().getString(item.getDesRes()) + "==" + level);
                }
            }
        });
        // The bar is positioned only after its listener is set, from the factory's intensity
        // rather than from saved preferences.
        double paramIntensity = this.mDataFactory.getParamIntensity(item.getKey());
        seekToSeekBar(seekbar, paramIntensity, this.mModelAttributeRange.get(item.getKey()).getStandV(), this.mModelAttributeRange.get(item.getKey()).getMaxRange());
        Log.i("==beauty==convert", helper.getBindingAdapterPosition() + "==" + item.getKey() + "==" + getContext().getString(item.getDesRes()) + "==" + paramIntensity);
    }

    // A standard value of 0.5 means the attribute is centred, so the bar runs from -50 to 50.
    private void seekToSeekBar(DiscreteSeekBar seekBar, double intensity, double standV, double maxRange) {
        // Example: intensity 0.3, max range 1.0 gives 30 - 50 = -20, the inverse of the drag
        // formula above; other standard values use 0 to 100, so 0.4 gives 40.
        if (standV == 0.5d) {
            seekBar.setMin(-50);
            seekBar.setMax(50);
            seekBar.setProgress((int) (((intensity * 100.0d) / maxRange) - 50.0d));
            return;
        }
        seekBar.setMin(0);
        seekBar.setMax(100);
        seekBar.setProgress((int) ((intensity * 100.0d) / maxRange));
    }

    /**
     * Maps each parameter key to its own preference key; any key not listed is applied to the
     * factory but not saved.
     */
    private void saveBeautyLevel(FaceBeautyBean item, double level) {
        if ("blur_level".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_mopi", level);
        } else if ("cheek_thinning".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_shoulian", level);
        } else if ("eye_enlarging".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_dayan", level);
        } else if ("color_level".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_meibai", level);
        } else if ("red_level".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_hongrun", level);
        } else if ("eye_bright".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_liangyan", level);
        } else if ("remove_pouch_strength".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_black", level);
        } else if ("remove_nasolabial_folds_strength".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_ling", level);
        } else if ("sharpen".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_ruihua", level);
        } else if ("tooth_whiten".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_meiya", level);
        } else if ("intensity_mouth".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_zuixing", level);
        } else if ("cheek_small".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_xiaolian", level);
        } else if ("cheek_narrow".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_zhailian", level);
        } else if ("cheek_v".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_vlian", level);
        } else if ("intensity_chin".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_xiaba", level);
        } else if ("intensity_forehead".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_etou", level);
        } else if ("intensity_nose".equals(item.getKey())) {
            MMKVUtils.encodeBeauty("mmkv_beauty_shoubi", level);
        }
    }
}
