/*
 * Binds notice rows built from ListBean items: the acting user's name, avatar, auth badge, like
 * time and online tag, a line that puts the moment's content into the item_dynamic_notice format
 * string, and a thumbnail of the moment's first file with a play icon for videos.
 */
package com.selsano.www.dynamic.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.utils.TimeAgoUtils;
import com.fenlenia.comm.utils.GlideUtils;

import java.util.Map;

public class DynamicMsgAdapter extends BaseQuickAdapter<ProviderMultiEntity.ListBean, BaseViewHolder> {

    private Map<Integer, Integer> map;


    public DynamicMsgAdapter(Map<Integer, Integer> map) {
        super(R.layout.item_dynamic_msg);
        this.map = map;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProviderMultiEntity.ListBean item) {

        String str = getContext().getString(R.string.item_dynamic_notice);

        String contentStr = item.getMoment().getContent();

        // The resource text must hold the format specifiers String.format expects for one
        // argument; an extra specifier would throw MissingFormatArgumentException.
        String hintStr = String.format(str,contentStr);

        // setGone hides the auth badge for users whose isAuth is false.
        holder.setText(R.id.item_user_name, item.getUser().getName())
                .setText(R.id.item_dynamic_content, hintStr)
                .setText(R.id.item_dynamic_time, TimeAgoUtils.getFormatTime(item.getUser().getLikeTime()))
                .setGone(R.id.item_user_auth, !item.getUser().isAuth());
        ShapeableImageView userHead = holder.getView(R.id.item_user_head);
        GlideUtils.loadRoundImage(userHead, item.getUser().getHead());

        ShapeableImageView dynamicImg = holder.getView(R.id.item_dynamic_img);
        AppCompatImageView playImg = holder.getView(R.id.item_dynamic_play_img);
        String fileType = item.getMoment().getFileType();
        // Every branch sets both views' visibility because holders are recycled, so a row that
        // last showed a video or had no files must not keep that state; the play icon uses
        // INVISIBLE, which keeps its layout space.
        if ("IMG".equals(fileType)) {
            dynamicImg.setVisibility(View.VISIBLE);
            playImg.setVisibility(View.INVISIBLE);
            // An image moment with no files hides the thumbnail instead of calling get(0) on an
            // empty list.
            if (item.getMoment().getFileList().isEmpty()) {
                dynamicImg.setVisibility(View.GONE);
            } else {
                GlideUtils.loadRoundImage(dynamicImg, item.getMoment().getFileList().get(0));
            }
        } else if ("VIDEO".equals(fileType)) {
            dynamicImg.setVisibility(View.VISIBLE);
            playImg.setVisibility(View.VISIBLE);
            if (item.getMoment().getFileList().isEmpty()) {
                dynamicImg.setVisibility(View.GONE);
                playImg.setVisibility(View.INVISIBLE);
            } else {
                GlideUtils.loadRoundImage(dynamicImg, item.getMoment().getFileList().get(0));
            }
        } else {
            dynamicImg.setVisibility(View.GONE);
            playImg.setVisibility(View.INVISIBLE);
        }

        AppCompatImageView userOnline = holder.getView(R.id.item_user_online);
        // getOnline and its status must be non-null, since a switch on a null String throws
        // NullPointerException; any status other than the three listed hides the tag.
        switch (item.getUser().getOnline().getStatus()) {
            case "ONLINE":
                userOnline.setVisibility(View.VISIBLE);
                userOnline.setImageResource(R.mipmap.tag_online_20);
                break;
            case "ACTIVE":
                userOnline.setVisibility(View.VISIBLE);
                userOnline.setImageResource(R.mipmap.tag_ativite_20);
                break;
            case "INCALL":
                userOnline.setVisibility(View.VISIBLE);
                userOnline.setImageResource(R.mipmap.tag_busy_20);
                break;
            default:
                userOnline.setVisibility(View.GONE);
                break;
        }
    }
}
