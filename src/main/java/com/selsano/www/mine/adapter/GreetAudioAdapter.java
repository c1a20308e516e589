/*
 * Lists recorded greeting voices with duration, remark, a review-status marker and a delete
 * control, and gives each row an animated or static voice icon.
 */
package com.selsano.www.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.mine.bean.VoiceListBean;
import com.fenlenia.comm.utils.GlideUtils;

public class GreetAudioAdapter extends BaseQuickAdapter<VoiceListBean, BaseViewHolder> {

    /**
     * One options object is shared by every row: the static voice icon serves as the placeholder,
     * and both source and transformed results are cached on disk.
     */
    private final RequestOptions options= new RequestOptions().placeholder(R.mipmap.icon_voice_24_nor)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public GreetAudioAdapter() {
        super(R.layout.item_greet_audio);
        addChildClickViewIds(R.id.item_voice_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceListBean item) {
        // item_voice_time is a format string filled with the seconds value. The status marker
        // hides once the item is valid, and delete shows only when isDelete is true.
        helper.setText(R.id.item_voice_time, String.format(getContext().getString(R.string.item_voice_time), item.getSeconds()))
                .setText(R.id.item_voice_remake, item.getRemark())
                .setGone(R.id.item_voice_status, item.isValid())
                .setGone(R.id.item_voice_delete, !item.isDelete());
        AppCompatImageView imageView = helper.getView(R.id.item_voice_icon);


        // isGif picks the animated drawable; otherwise the static icon is loaded as a round image
        // with the same options.
        if(item.isGif()) {
            GlideUtils.loadGifImage(imageView, R.drawable.iocn_voice_left1,options);
        }else{
            GlideUtils.loadRoundImage(imageView, R.mipmap.icon_voice_24_nor,options);
        }
    }

}
