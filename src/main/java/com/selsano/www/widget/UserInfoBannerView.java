/*
 * Builds one page view per banner entry and shows them in a ViewPager whose adapter only adds and
 * removes those ready-made views. init must come first, since it sets the activity used to create
 * pages, the listener that receives every click and page change, and the self flag. setData
 * replaces the entries and pages and starts the current page's video. Each page change stops every
 * video and plays the selected one, and stop, reset and destroy act on the pages from the latest
 * setData.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.VideoCoverBean;
import com.selsano.www.databinding.ViewUserInfoBannerBinding;
import com.selsano.www.mine.bean.UserBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages at the top of a profile: the video cover first (type 1), then the photos (type 2), or
 * the head picture (type 3) when there are none. The selected video plays; the others stop.
 */
public class UserInfoBannerView extends FrameLayout {
    private final ViewUserInfoBannerBinding mBinding;
    /**
     * Entries in page order, with mPages holding the matching view at the same index. This list is
     * what the listener receives with each click or page change.
     */
    private final List<UserBannerBean> mBannerList = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private FragmentActivity mActivity;
    private OnUserInfoBannerListener mListener;
    private boolean mSelf;

    public UserInfoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewUserInfoBannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void init(FragmentActivity activity, OnUserInfoBannerListener listener, boolean self) {
        mActivity = activity;
        mListener = listener;
        mSelf = self;
        mBinding.userPhotoAdd.setVisibility(self ? VISIBLE : GONE);
        mBinding.userPhotoAdd.setOnClickListener(v -> mListener.onClick(v));
        mBinding.userPhotoBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stops every video, then plays the newly selected page if it is a video page.
                playSelected();
                mListener.onPageSelected(mBannerList, position);
            }
        });
    }

    public void setData(VideoCoverBean videoCover, List<String> photoList, String headHD, UserInfoBean.UserBean.OnlineBean online) {
        // The old video pages are destroyed before the lists are cleared, because once cleared
        // nothing here refers to them any more.
        destroy();
        mBannerList.clear();
        mPages.clear();
        if (videoCover != null && !TextUtils.isEmpty(videoCover.getVideoUrl())) {
            mBannerList.add(new UserBannerBean(1, videoCover.getVideoUrl()));
        }
        if (photoList != null) {
            for (String photo : photoList) {
                mBannerList.add(new UserBannerBean(2, photo));
            }
        }
        // The head picture is only a fallback. A video plus two photos gives types 1, 2, 2; no
        // video, no photos and a non-empty headHD gives a single type 3 page; all empty gives no
        // pages.
        if (mBannerList.isEmpty() && !TextUtils.isEmpty(headHD)) {
            mBannerList.add(new UserBannerBean(3, headHD));
        }
        for (int i = 0; i < mBannerList.size(); i++) {
            UserBannerBean bean = mBannerList.get(i);
            View page;
            if (bean.getType() == 1) {
                UserInfoBannerVideoView video = new UserInfoBannerVideoView(mActivity, bean.getUrl());
                video.setSelf(mSelf);
                page = video;
            } else {
                page = new UserInfoBannerImageView(mActivity, bean.getUrl());
            }
            // A final copy of i for the lambda, so each page reports its own index.
            int position = i;
            page.setOnClickListener(v -> mListener.onClickBanner(mBannerList, position));
            mPages.add(page);
        }
        mBinding.userPhotoBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The adapter never creates views: it adds the stored page and returns that page
                // as the key, and destroyItem only removes it, so the same view object comes back
                // when its page is shown again.
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Only the exact status string ONLINE shows the badge; a null online, or any other value,
        // hides it.
        mBinding.userPhotoOnline.setVisibility(online != null && "ONLINE".equals(online.getStatus()) ? VISIBLE : GONE);
        // Starts the current page's video at once, since setting the adapter fires no
        // page-selected event here.
        playSelected();
    }

    /**
     * The hint that asks for more photos, shown on your own profile only.
     */
    public void setPerfectPhoto(String perfectPhoto) {
        // mSelf is only set in init, so this needs init first. The text is set even while the hint
        // is hidden.
        boolean show = mSelf && !TextUtils.isEmpty(perfectPhoto);
        mBinding.bubblePhotoLayout.setVisibility(show ? VISIBLE : GONE);
        mBinding.bubblePhotoTv.setText(perfectPhoto);
    }

    public void stop() {
        for (View page : mPages) {
            if (page instanceof UserInfoBannerVideoView) {
                ((UserInfoBannerVideoView) page).stop();
            }
        }
    }

    public void reset() {
        if (!mPages.isEmpty()) {
            // Jumps to the first page without animation; with no pages it does nothing.
            mBinding.userPhotoBanner.setCurrentItem(0, false);
        }
    }

    public void destroy() {
        // Releases the video pages but keeps them in mPages until the next setData clears the
        // list.
        for (View page : mPages) {
            if (page instanceof UserInfoBannerVideoView) {
                ((UserInfoBannerVideoView) page).destroy();
            }
        }
    }

    private void playSelected() {
        stop();
        int current = mBinding.userPhotoBanner.getCurrentItem();
        // The size check covers an empty banner, where getCurrentItem can still return 0.
        if (current < mPages.size() && mPages.get(current) instanceof UserInfoBannerVideoView) {
            ((UserInfoBannerVideoView) mPages.get(current)).play(true);
        }
    }

    public interface OnUserInfoBannerListener {
        void onClick(View v);

        void onClickBanner(List<UserBannerBean> bannerList, int position);

        void onPageSelected(List<UserBannerBean> bannerList, int position);
    }
}
