/*
 * Binds video cards showing a name, an age and a rounded head image. Each card has an inline
 * VideoPlayer that plays only for the item flagged to play. When the setting check forbids
 * playback, the player waits behind a play button instead. Items flagged first also get an SVGA
 * guide animation decoded from assets. Clicks on the call button, the card and the animation are
 * registered as child clicks for the adapter's owner to handle.
 */
package com.selsano.www.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.bean.VideoDataListBean;
import com.selsano.www.utils.SettingUtils;
import com.selsano.www.widget.VideoPlayer;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;

public class VideoDataAdapter extends BaseQuickAdapter<VideoDataListBean.VideoDataBean, BaseViewHolder> {

    /**
     * Used only to ask SettingUtils whether video may play now.
     */
    private final Activity activity;

    public VideoDataAdapter(Activity activity) {
        super(R.layout.item_video_data);
        addChildClickViewIds(R.id.ivCall);
        addChildClickViewIds(R.id.clParent);
        addChildClickViewIds(R.id.svga);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final VideoDataListBean.VideoDataBean item) {
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvAge, String.format("%s岁", item.getAge()));

        ImageView ivPlayer = holder.getView(R.id.ivPlayer);
        VideoPlayer videoPlayer = holder.getView(R.id.videoPlayer);
        GlideUtils.loadRoundImage(ivPlayer, item.getHead());
        ivPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setVideoPath(item.getVideoUrl(), false);

        // There are three outcomes. If the item is to play and playback is allowed, the player is
        // shown and started. If it is to play but playback is not allowed, the player is stopped
        // and hidden, and a play button that starts it on tap is shown. If the item is not to
        // play, the player is stopped and hidden. Each branch sets visibility explicitly because
        // rows are recycled.
        boolean isCanPlay = SettingUtils.INSTANCE.canPlayVideo(activity);
        ImageView ivPlay = holder.getView(R.id.ivPlay);
        // Hidden up front so a recycled row that showed the button for another item does not keep
        // it.
        ivPlay.setVisibility(View.GONE);
        if (item.isPlay()) {
            if (isCanPlay) {
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.play();
            } else {
                videoPlayer.stop();
                videoPlayer.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        videoPlayer.play();
                        ivPlay.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            videoPlayer.stop();
            videoPlayer.setVisibility(View.GONE);
        }

        final SVGAImageView svga = holder.getView(R.id.svga);
        // The item is stored as a tag under the svga id, so the asynchronous decode can tell
        // whether this view still shows the same item.
        svga.setTag(R.id.svga, item);
        if (item.isFirst()) {
            svga.setVisibility(View.VISIBLE);
            SVGAParser.Companion.shareParser().decodeFromAssets("svga/yl_video_cover_guide_list.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    LogUtils.e("SVGAParser", "SVGAParser");
                    // Decoding finishes later. If the row was rebound to another item in the
                    // meantime, the tag differs and the animation is not attached to the wrong
                    // card.
                    if (svga == null || svga.getTag(R.id.svga) != item) return;
                    svga.setVideoItem(videoItem);
                    svga.setVisibility(View.VISIBLE);
                    svga.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        } else {
            // Hidden for items not flagged first, so a recycled view that held the guide does not
            // show it again.
            svga.setVisibility(View.GONE);
        }
    }
}
