/*
 * Shows or hides a small banner view and makes a click on it open the current banner's deeplink
 * through the page router together with the given tid. An empty list hides the view; otherwise it
 * is shown, bound to the activity's lifecycle and filled with the list.
 */
package com.selsano.www.utils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.home.bean.BannersBean;
import com.selsano.www.web.PageRouter;
import com.selsano.www.widget.SmallBannerView;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BannerUtils {
    public static void initBanner(FragmentActivity activity,
                                  SmallBannerView smallBannerView,
                                  List<BannersBean> bannersBeanList,
                                  long tid) {
        // A null list throws NullPointerException here instead of hiding the view.
        if (bannersBeanList.isEmpty()) {
            smallBannerView.setVisibility(View.GONE);
        } else {
            smallBannerView.setVisibility(View.VISIBLE);
            smallBannerView.setLifecycle(activity);
            smallBannerView.setBannerData(activity, tid, bannersBeanList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner is read from the view at click time, so the one on screen is
                    // used; a null banner or blank deeplink shows a toast and routes nowhere.
                    BannersBean bannersBean = smallBannerView.getBannerData();
                    if (bannersBean == null) {
                        ToastUtils.show("Banner数据为空");
                        return;
                    }
                    if (StringUtils.isBlank(bannersBean.getDeeplink())) {
                        ToastUtils.show("Deeplink为空");
                        return;
                    }
                    PageRouter.jump(activity, bannersBean.getDeeplink(), tid);
                }
            });
        }
    }
}
