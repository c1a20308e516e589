/*
 * Pages through a list of image URLs in a ViewPager, inflating one view per page and loading its
 * image. A tap on any image calls back to the host. Pages are created in instantiateItem and
 * removed in destroyItem, and the root view itself serves as the page key.
 */
package com.selsano.www.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.selsano.www.databinding.ItemPicturePreviewBinding;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.fenlenia.comm.utils.GlideUtils;

import java.util.ArrayList;

public class PicturePreviewAdapter extends PagerAdapter {
    private FragmentActivity mActivity;
    private ArrayList<String> images;
    /**
     * This callback is optional; when it is null, image taps do nothing.
     */
    private OnCallBackActivity onBackPressed;

    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }

    public PicturePreviewAdapter(FragmentActivity activity, ArrayList<String> images, OnCallBackActivity onBackPressed) {
        this.mActivity = activity;
        this.images = images;
        this.onBackPressed = onBackPressed;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return images != null ? images.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching so it can be added to the container explicitly
        // further down.
        ItemPicturePreviewBinding binding = ItemPicturePreviewBinding.inflate(LayoutInflater.from(mActivity), container, false);
        GlideUtils.loadRoundImage(binding.itemPicturePreviewView, images.get(position));
        // 图片点击事件
        binding.itemPicturePreviewView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (onBackPressed != null) {
                    onBackPressed.onActivityBackPressed();
                }
            }
        });
        // The pager expects the page to be added here and the same view to be returned, and
        // isViewFromObject compares the two by identity.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so edits to the image list
        // show up even when positions shift.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
