/*
 * Applies a user's VIP info to views that list rows reuse: the head frame image, the left or right
 * chat bubble background and the name colour. Bubble backgrounds and name colours are remembered
 * per view, in weak maps, the first time each view is seen. A later call with no VIP look puts
 * that first value back, while the head frame is simply shown or hidden. getBannerList is
 * separate: it fills a banner view from a SettingViewModel request.
 */
package com.selsano.www.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.NinePatchUtils;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.SettingViewModel;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.widget.SmallBannerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * What a user's VIP dress-up changes: the frame over the head, the chat bubble and the name colour.
 * A row without it gets the layout's own look back, since list rows are reused.
 */
public class VipUtils {
    /** The VIP name colour (the one the profile page uses). */
    private static final int VIP_NAME_COLOR = 0xFFFF1414;
    /**
     * Weak keys let a view that is no longer referenced be collected together with its remembered
     * background, while a reused row keeps the first background it was seen with.
     */
    private static final Map<View, Drawable> OWN_BG = new WeakHashMap<>();
    private static final Map<TextView, Integer> OWN_COLOR = new WeakHashMap<>();

    public static void setLeftChatHeadWear(ImageView ivWear, UserInfoBean.VipInfoBean vipInfo) {
        setHeadWear(ivWear, vipInfo);
    }

    public static void setRightChatHeadWear(ImageView ivWear, UserInfoBean.VipInfoBean vipInfo) {
        setHeadWear(ivWear, vipInfo);
    }

    public static void setLeftChatBg(FragmentActivity activity, View view, UserInfoBean.VipInfoBean vipInfo) {
        // A null URL means no VIP bubble, because vipInfo is null or the left bubble is not worn;
        // setChatBg then restores the view's own background.
        setChatBg(activity, view, vipInfo != null && vipInfo.isWearLeftMsg() ? vipInfo.getLeftMsgBoxUrl() : null);
    }

    public static void setRightChatBg(FragmentActivity activity, View view, UserInfoBean.VipInfoBean vipInfo) {
        setChatBg(activity, view, vipInfo != null && vipInfo.isWearRightMsg() ? vipInfo.getRightMsgBoxUrl() : null);
    }

    /**
     * No VIP colour is given for bubble text, so it keeps the layout's colour.
     */
    public static void setLeftChatTextColor(TextView view, UserInfoBean.VipInfoBean vipInfo) {
    }

    public static void setRightChatTextColor(TextView view, UserInfoBean.VipInfoBean vipInfo) {
    }

    public static void setEvaluateTextColor(int side, UserInfoBean.VipInfoBean vipInfo, View leftHead, View rightHead, TextView title, TextView content) {
    }

    public static void setInfoTextColor(TextView name, UserInfoBean.VipInfoBean vipInfo) {
        if (name == null) {
            return;
        }
        // The first call stores the current colour and later calls read it back, so a view already
        // painted VIP red is never stored as its own colour. For example, a grey name shown for a
        // VIP and then reused for a non-VIP user returns to grey.
        Integer own = OWN_COLOR.get(name);
        if (own == null) {
            own = name.getCurrentTextColor();
            OWN_COLOR.put(name, own);
        }
        name.setTextColor(vipInfo != null && vipInfo.isVip() ? VIP_NAME_COLOR : own);
    }

    /**
     * Fills the banner with the banners of the given type.
     */
    public static void getBannerList(FragmentActivity activity, long userId, SmallBannerView banner, String type) {
        if (banner == null) {
            return;
        }
        // The provider is scoped to the activity, so repeated calls from one activity share one
        // SettingViewModel.
        SettingViewModel viewModel = new ViewModelProvider(activity).get(SettingViewModel.class);
        viewModel.getBannerList(activity, type, 0, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int pos, String code, String msg, T t, K k) {
                // Anything but a HomeBoyBean with at least one banner hides the view, so a null or
                // empty list leaves no blank space.
                if (t instanceof HomeBoyBean && ((HomeBoyBean) t).getBanners() != null && !((HomeBoyBean) t).getBanners().isEmpty()) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setBannerData(activity, userId, ((HomeBoyBean) t).getBanners(), null);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }

    private static void setHeadWear(ImageView ivWear, UserInfoBean.VipInfoBean vipInfo) {
        if (vipInfo != null && vipInfo.isWearHead()) {
            ivWear.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(ivWear, vipInfo.getHeadBoxUrl());
        } else {
            ivWear.setVisibility(View.GONE);
        }
    }

    private static void setChatBg(FragmentActivity activity, View view, String url) {
        // containsKey is used instead of a null check because a view may have no background at
        // all; that null is stored too and later restored as null.
        if (!OWN_BG.containsKey(view)) {
            OWN_BG.put(view, view.getBackground());
        }
        if (url == null) {
            view.setBackground(OWN_BG.get(view));
        } else {
            // The bubble image is loaded as a nine-patch, so it can stretch to the view's size.
            NinePatchUtils.INSTANCE.loadNinePatch(activity, "VipUtils", view, url);
        }
    }
}
