/*
 * Shows a RecyclerView of user profile cards, and the same list also holds special entries that
 * become a banner row or a footer row. getItemViewType reads each entry's user id to pick the row
 * kind: -1 is the banner, -2 is the footer, and any other id is a user card. onCreateViewHolder
 * and onBindViewHolder then inflate and fill the matching binding. A card shows the avatar, name,
 * age line, photos or bio, online tag and greet icon, and its taps go to the item and child click
 * listeners along with the adapter position. setItemRange clears every greet flag, marks at most
 * one user in a given range and refreshes the old and new rows. Binding then plays a greet
 * animation only on the marked row, and only when AppUserManager reports the current user as a
 * man.
 */
package com.selsano.www.home.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ItemBoyRecommendBannerBinding;
import com.selsano.www.databinding.ItemBoyRecommendBinding;
import com.selsano.www.databinding.ItemBoyRecommendFooterBinding;
import com.selsano.www.home.bean.HomeGuideBean;
import com.selsano.www.home.holder.BoyRecommendBannerViewHolder;
import com.selsano.www.home.holder.BoyRecommendFooterViewHolder;
import com.selsano.www.home.holder.BoyRecommendViewHolder;
import com.selsano.www.listener.OnItemChildClickListener;
import com.selsano.www.listener.OnItemClickListener;
import com.selsano.www.live.activity.LiveAudienceActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.fenlenia.comm.utils.GlideUtils2;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.NinePatchUtils;
import com.fenlenia.comm.utils.SizeUnitsKt;

import java.util.ArrayList;
import java.util.List;

public class BoyRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_BANNER = 1;
    public static final int ITEM_TYPE_FOOTER = 2;
    /**
     * Sentinel user ids. An entry with one of these ids, passed in through setData or addData, is
     * drawn as the banner or footer row instead of a user card.
     */
    public static final int BOY_RECOMMEND_BANNER_UID = -1;
    public static final int BOY_RECOMMEND_FOOTER_UID = -2;
    /**
     * Every Glide and nine-patch load is made through this fragment.
     */
    private final Fragment mFragment;
    private OnItemChildClickListener mOnItemChildClickListener;
    private HomeGuideBean mHomeGuideBean;
    private List<UserInfoBean.UserBean> mDataList = new ArrayList<>();
    /**
     * One builder is shared by every card's age line and cleared at the start of each use, so text
     * from the previously bound card is never carried over.
     */
    private SpannableStringBuilder mAgeStringBuilder = new SpannableStringBuilder();
    /**
     * Position of the row that last received the greet flag, so setItemRange can refresh it when
     * the flag moves. It starts at 0.
     */
    private int mPosition;
    private int mLastPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Controls whether the ivGreet hint appears on the animated row.
     */
    private boolean isShowTips;
    /**
     * List variant fixed at construction. Value 0 turns on tips and allows the guide animation,
     * and value 3 puts the city in the age line whatever the current user's gender.
     */
    private int whichType;

    public BoyRecommendAdapter(Fragment fragment, int whichType) {
        mFragment = fragment;
        this.whichType = whichType;
        // Tips default to on only for list variant 0. setShowTips can override this later.
        isShowTips = (whichType == 0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Does not notify the adapter, so the new value shows only when rows are next bound.
     */
    public void setShowTips(boolean isShowTips) {
        this.isShowTips = isShowTips;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list are not
     * seen. The whole list is then redrawn.
     */
    public void setData(List<UserInfoBean.UserBean> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends the entries and redraws the whole list rather than notifying an inserted range.
     */
    public void addData(List<UserInfoBean.UserBean> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, not a copy. Changes made through it appear only after a
     * notify call.
     */
    public List<UserInfoBean.UserBean> getDataList() {
        return mDataList;
    }

    /**
     * Does not notify. The banner row picks up the new value when it is next bound. While the
     * value is null, the banner row binds with no image and no click handler.
     */
    public void setBannerData(HomeGuideBean bannerData) {
        mHomeGuideBean = bannerData;
    }

    public HomeGuideBean getBannerData() {
        return mHomeGuideBean;
    }

    /**
     * The count includes banner and footer sentinels, because they are stored in the same list as
     * the users.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with user id -1 gives ITEM_TYPE_BANNER, -2 gives ITEM_TYPE_FOOTER,
        // and 0 or any positive id gives ITEM_TYPE_NORMAL.
        return getDataList().get(position).getUserId() == BOY_RECOMMEND_BANNER_UID ?
                ITEM_TYPE_BANNER : getDataList().get(position).getUserId() == BOY_RECOMMEND_FOOTER_UID?
                ITEM_TYPE_FOOTER : ITEM_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BANNER) {
            ItemBoyRecommendBannerBinding binding = ItemBoyRecommendBannerBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new BoyRecommendBannerViewHolder(binding);
        }else if(viewType == ITEM_TYPE_FOOTER){
            ItemBoyRecommendFooterBinding binding = ItemBoyRecommendFooterBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new BoyRecommendFooterViewHolder(binding);
        } else {
            ItemBoyRecommendBinding binding = ItemBoyRecommendBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new BoyRecommendViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each branch also checks the holder's class before casting. A holder of another type is
        // left unbound instead of throwing.
        if(getItemViewType(position) == ITEM_TYPE_BANNER){
            if (holder instanceof BoyRecommendBannerViewHolder) {
                BoyRecommendBannerViewHolder bannerViewHolder = (BoyRecommendBannerViewHolder) holder;
                if (mHomeGuideBean != null) {
                    loadBannerImage(bannerViewHolder.mViewBinding.itemBoyRecommendBannerImg, mHomeGuideBean.getGuide().getImage());

                    // Click lambdas capture the position at bind time. They stay correct because
                    // every data change here calls notifyDataSetChanged, which rebinds the rows.
                    bannerViewHolder.mViewBinding.itemBannerRoot.setOnClickListener(v -> {
                        if(mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    });
                }
            }
        }else if(getItemViewType(position) == ITEM_TYPE_FOOTER) {
            if (holder instanceof BoyRecommendFooterViewHolder) {
                BoyRecommendFooterViewHolder footerViewHolder = (BoyRecommendFooterViewHolder) holder;
                footerViewHolder.mViewBinding.itemFooterBtn.setOnClickListener(v -> {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

            }
        } else {
            if (holder instanceof BoyRecommendViewHolder) {
                BoyRecommendViewHolder viewHolder = (BoyRecommendViewHolder) holder;
                UserInfoBean.UserBean bean = mDataList.get(position);

                loadImage(viewHolder.mViewBinding.itemBoyRecommendHead, bean.getHead());
                // The avatar frame is loaded and shown only when the VIP info says a frame is
                // worn. Otherwise it is removed with GONE.
                if (bean.getVipInfo().isWearHead()) {
                    NinePatchUtils.INSTANCE.loadNinePatch(mFragment, "首页-头像框",
                            viewHolder.mViewBinding.ivWear, bean.getVipInfo().getHeadBoxUrl());
                    viewHolder.mViewBinding.ivWear.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mViewBinding.ivWear.setVisibility(View.GONE);
                }

                    // An empty label URL hides the label with INVISIBLE, which keeps its space so
                    // the layout around it does not move.
                    if (TextUtils.isEmpty(bean.getLabelUrl())) {
                        viewHolder.mViewBinding.itemBoyRecommendLabel.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.mViewBinding.itemBoyRecommendLabel.setVisibility(View.VISIBLE);
                        loadOriginalImage(viewHolder.mViewBinding.itemBoyRecommendLabel, bean.getLabelUrl());
                    }

                viewHolder.mViewBinding.itemBoyRecommendName.setText(bean.getName());
                boolean isVip = (bean.getVipInfo()!=null && bean.getVipInfo().isVip());
                if(isVip){
                    viewHolder.mViewBinding.itemBoyRecommendName.setTextColor(Color.parseColor("#FF0000"));
                }else{
                    viewHolder.mViewBinding.itemBoyRecommendName.setTextColor(Color.parseColor("#000000"));
                }
                viewHolder.mViewBinding.ivVip.setVisibility(
                        bean.getVipInfo().isVip()?
                        View.VISIBLE : View.GONE
                );
                viewHolder.mViewBinding.itemAuthStatus.setVisibility(bean.isAuth() ? View.VISIBLE : View.GONE);

                String city = bean.getCity();
                int age = bean.getAge();
                String marriage = bean.getDetail().getMarriage();

                mAgeStringBuilder.clear();
                // The city is added only for list variant 3 or when the current user is not a man.
                // For example, city "X", age 25 and marriage "Y" give "X | 25" plus the age suffix
                // plus " | Y". For a man in any other variant the result is "25" plus the suffix
                // plus " | Y". An empty marriage value drops its separator as well.
                if (whichType == 3 || !AppUserManager.getInstance().isMan()) {
                    if( !TextUtils.isEmpty(city) ) {
                        mAgeStringBuilder.append(city).append(" | ");
                    }
                }
                mAgeStringBuilder.append(String.valueOf(age)).append("岁");
                if( !TextUtils.isEmpty(marriage) ) {
                    mAgeStringBuilder.append(" | ").append(marriage);
                }

                viewHolder.mViewBinding.itemBoyRecommendAge.setText(mAgeStringBuilder);

                // card size
                ViewGroup.LayoutParams layoutParams = viewHolder.mViewBinding.itemBoyRecommendRoot.getLayoutParams();
                ViewGroup.LayoutParams guildLayoutParams = viewHolder.mViewBinding.guideline.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // A card with photos is 114dp tall, puts the guideline at 0.371 and shows the
                // photo strip instead of the bio. A card without photos is 90dp tall, puts the
                // guideline at 0.541 and shows the bio.
                if (!bean.getDetail().getPhotoList().isEmpty()) {
                    layoutParams.height = SizeUnitsKt.dp2px(114);
                    if(guildLayoutParams instanceof ConstraintLayout.LayoutParams){
                        ((ConstraintLayout.LayoutParams)guildLayoutParams).guidePercent = 0.371f;
                    }
                    viewHolder.mViewBinding.itemBoyRecommendPhotoLayout.setVisibility(View.VISIBLE);
                    viewHolder.mViewBinding.itemBoyRecommendBio.setVisibility(View.GONE);

                    List<String> photoList = bean.getDetail().getPhotoList();
                    // Slots for missing photos are set INVISIBLE rather than GONE, so the photos
                    // shown keep their spacing. For example, two photos fill slots 1 and 2, slot 3
                    // stays blank, and any photo after the third is not shown.
                    if(photoList.size() == 1) {
                        viewHolder.mViewBinding.itemBoyRecommendPhoto1.setVisibility(View.VISIBLE);
                        viewHolder.mViewBinding.itemBoyRecommendPhoto2.setVisibility(View.INVISIBLE);
                        viewHolder.mViewBinding.itemBoyRecommendPhoto3.setVisibility(View.INVISIBLE);
                        loadImage(viewHolder.mViewBinding.itemBoyRecommendPhoto1, photoList.get(0));
                    }else if (photoList.size() == 2) {
                        viewHolder.mViewBinding.itemBoyRecommendPhoto1.setVisibility(View.VISIBLE);
                        viewHolder.mViewBinding.itemBoyRecommendPhoto2.setVisibility(View.VISIBLE);
                        viewHolder.mViewBinding.itemBoyRecommendPhoto3.setVisibility(View.INVISIBLE);
                        loadImage(viewHolder.mViewBinding.itemBoyRecommendPhoto1, photoList.get(0));
                        loadImage(viewHolder.mViewBinding.itemBoyRecommendPhoto2, photoList.get(1));
                    }else if (photoList.size() > 2) {
                        viewHolder.mViewBinding.itemBoyRecommendPhoto1.setVisibility(View.VISIBLE);
                        viewHolder.mViewBinding.itemBoyRecommendPhoto2.setVisibility(View.VISIBLE);
                        viewHolder.mViewBinding.itemBoyRecommendPhoto3.setVisibility(View.VISIBLE);
                        loadImage(viewHolder.mViewBinding.itemBoyRecommendPhoto1, photoList.get(0));
                        loadImage(viewHolder.mViewBinding.itemBoyRecommendPhoto2, photoList.get(1));
                        loadImage(viewHolder.mViewBinding.itemBoyRecommendPhoto3, photoList.get(2));
                    }
                } else {
                    layoutParams.height = SizeUnitsKt.dp2px(90);
                    if(guildLayoutParams instanceof ConstraintLayout.LayoutParams){
                        ((ConstraintLayout.LayoutParams)guildLayoutParams).guidePercent = 0.541f;
                    }
                    viewHolder.mViewBinding.itemBoyRecommendPhotoLayout.setVisibility(View.GONE);
                    viewHolder.mViewBinding.itemBoyRecommendBio.setVisibility(View.VISIBLE);
                    // When the bio is empty, the distance text is shown in its place.
                    if (!TextUtils.isEmpty(bean.getBio())) {
                        viewHolder.mViewBinding.itemBoyRecommendBio.setText(bean.getBio());
                    } else {
                        viewHolder.mViewBinding.itemBoyRecommendBio.setText(bean.getDistance());
                    }
                }
                // The changed height and guide percent are applied again with setLayoutParams,
                // because editing the params object alone does not request a new layout.
                viewHolder.mViewBinding.itemBoyRecommendRoot.setLayoutParams(layoutParams);
                viewHolder.mViewBinding.guideline.setLayoutParams(guildLayoutParams);

                // Greet icon choice. A user who is not a man always gets the message icon. For a
                // man, a heartbeat user gets the message icon, and otherwise the icon depends on
                // whether the user is new.
                int icRes = R.mipmap.home_ic_hello_round;
                if (!AppUserManager.getInstance().isMan()) {
                    icRes = R.mipmap.home_ic_messa_round;
                    viewHolder.mViewBinding.itemBoyRecommendGreet.setImageResource(icRes);
                }else{
                    if(bean.isHeartbeat()){
                        icRes = R.mipmap.home_ic_messa_round;
                    }else{
                        icRes = bean.getOnline().isNewPerson() ? R.mipmap.home_ic_hello_round_newer : R.mipmap.home_ic_hello_round;
                    }
                    viewHolder.mViewBinding.itemBoyRecommendGreet.setImageResource(
                            icRes
                    );
                }

                // online status
                View statusView = viewHolder.mViewBinding.itemOnlineStatus;
                // Only ONLINE, INCALL and ACTIVE show a tag, each with its own background. Any
                // other status hides the tag with INVISIBLE.
                switch (bean.getOnline().getStatus()){
                    case "ONLINE":
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setBackgroundResource(R.drawable.bg_tag_online);
                        break;
                    case "INCALL":
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setBackgroundResource(R.drawable.bg_tag_busy);
                        break;
                    case "ACTIVE":
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setBackgroundResource(R.drawable.bg_tag_activite);
                        break;
                    default:
                        statusView.setVisibility(View.INVISIBLE);
                        break;
                }

                viewHolder.mViewBinding.itemBoyRecommendRoot.setOnClickListener(v -> {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

                viewHolder.mViewBinding.itemBoyRecommendGreet.setOnClickListener(v -> {
                    if(mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(v, position);
                    }
                });
                viewHolder.mViewBinding.ivNewerTips.setOnClickListener(v -> {
                    if(mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(v, position);
                    }
                });

                // Tapping the avatar goes around the listeners and starts an activity from the
                // application's current activity. It opens the live room when livingId is
                // positive, and the user's profile page otherwise.
                viewHolder.mViewBinding.itemBoyRecommendHead.setOnClickListener(v -> {
                    if (bean.getLivingId() > 0) {
                        LiveAudienceActivity.Companion.openActivity(
                                LoveApplication.getInstance().getCurrentActivity(),
                                bean.getLivingId());
                    } else {
                        UserInfoActivity.Companion.openActivity(
                                LoveApplication.getInstance().getCurrentActivity(),
                                bean.getUserId(), 0, false);
                    }
                });

                // The live badge animation is decoded again on every bind. When the user is not
                // live, it is stopped, cleared and hidden so a recycled holder does not keep the
                // badge of an earlier row.
                if (bean.getLivingId() > 0) {
                    viewHolder.mViewBinding.svgaLive.setVisibility(View.VISIBLE);
                    SVGAParser.Companion.shareParser().decodeFromAssets("svga/yl_live_status2.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            viewHolder.mViewBinding.svgaLive.setVideoItem(videoItem);
                            viewHolder.mViewBinding.svgaLive.startAnimation();
                        }
                        @Override
                        public void onError() {
                        }
                    }, null);
                } else {
                    viewHolder.mViewBinding.svgaLive.stopAnimation(true);
                    viewHolder.mViewBinding.svgaLive.clear();
                    viewHolder.mViewBinding.svgaLive.setVisibility(View.GONE);
                }

                // The greet animations below are handled only when the current user is a man. For
                // any other user, binding ends here.
                if(!AppUserManager.getInstance().isMan()){
                    return;
                }

                // The position is stored in the tag before the asynchronous decodes start. Their
                // callbacks compare the tag with the position to find out whether the holder has
                // been bound to another row in the meantime.
                viewHolder.mViewBinding.itemBoyRecommendGreetSvga.setTag(position);

                // Both greet animations are stopped and hidden first, because recycled holders can
                // still show another row's animation. Only the row flagged by setItemRange starts
                // one again.
                destroySvga(viewHolder);
                destroySvga2(viewHolder);

                viewHolder.mViewBinding.ivGreet.setVisibility(View.GONE);
                LogUtils.debug("==boyRecommend==", position + "=="+bean.isGreetAnim()+"=="+bean.isHeartbeat()+"=="+bean.getName());

                // The guide animation applies only while the video subsidy has not ended, the user
                // asks for the guide animation and is not a heartbeat user. The ivGreet hint shows
                // only when the guide is not used and tips are on.
                if (bean.isGreetAnim()) {
                    boolean isVisibilityGuide = !LoveApplication.getInstance().isVideoSubsidyEnd()
                            && bean.isShowVideoGuideAni() && !bean.isHeartbeat();

                    viewHolder.mViewBinding.ivGreet
                            .setVisibility(!isVisibilityGuide && isShowTips ? View.VISIBLE : View.GONE);

                    // The guide animation plays only in list variant 0. Everywhere else, including
                    // when the guide condition holds, the normal greet animation plays.
                    if (isVisibilityGuide && whichType == 0) {
                        initSvga2(viewHolder, position);
                    } else {
                        initSvga(viewHolder, position);
                    }
                }
            }
        }
    }

    /**
     * The super call passes the work to the two-argument onBindViewHolder, so a payload update
     * still rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Expects positions in the adapter, for example the visible range. Negative or reversed ranges
     * are ignored. All greet flags are cleared before one row is picked.
     */
    public void setItemRange(int startItemP, int endItemP) {
        /* 如果越界 */
        if (startItemP < 0 || endItemP < 0 || startItemP > endItemP) {
            return;
        }

        for (UserInfoBean.UserBean userBean : mDataList) {
            userBean.setGreetAnim(false);
        }

        // An offset of 0 means a single position, which is checked without a size check. A longer
        // range is scanned only when both ends are inside the list.
        int offset = endItemP - startItemP;
        // 如果只有 1 条
        if (offset == 0) {
            // Only an entry with a positive id and no heartbeat can be flagged. This means the
            // banner and footer sentinels, whose ids are negative, are never chosen.
            UserInfoBean.UserBean userBean = (UserInfoBean.UserBean) mDataList.get(startItemP);
            LogUtils.debug("==boyRecommend==33", startItemP+"=="+userBean.isHeartbeat()+"=="+userBean.getUserId());
            if (userBean.getUserId() > 0 && !userBean.isHeartbeat()) {
                userBean.setGreetAnim(true);
                // The old row is refreshed first, and its flag is now false, so its animation is
                // torn down on rebind. Then mPosition moves to the new row and that row is
                // refreshed.
                notifyItemChanged(mPosition);
                mPosition = startItemP;
                notifyItemChanged(startItemP);
            }
            return;
        } else if (startItemP < mDataList.size() && endItemP < mDataList.size()) {
            for (int i = 0; i <= offset; i++) {
                // startItemP itself works as the cursor, and the loop runs offset + 1 times, so it
                // stops at endItemP. For example, with range 3 to 6, row 3 is a banner and row 4
                // has a heartbeat, so row 5 is flagged if eligible. If no row qualifies, every
                // flag stays cleared and nothing is notified.
                UserInfoBean.UserBean userBean = (UserInfoBean.UserBean) mDataList.get(startItemP);
                LogUtils.debug("==boyRecommend==33", i+"=="+startItemP+"=="+userBean.isHeartbeat()+"=="+userBean.getUserId());
                if (userBean.getUserId() > 0 && !userBean.isHeartbeat()) {
                    userBean.setGreetAnim(true);
                    notifyItemChanged(mPosition);
                    mPosition = startItemP;
                    notifyItemChanged(startItemP);
                    break;
                } else {
                    startItemP++;
                }
            }
        }
    }

    /**
     * Picks the newer or the normal greet asset from the user's isNewPerson flag, decodes it
     * asynchronously, and plays it in the greet SVGA view.
     */
    private void initSvga(BoyRecommendViewHolder viewHolder, int position) {
        LogUtils.debug("==svga==", "start："+position+"=="+mLastPosition);
        String svgaPath = "svga/yl_home_list_greet_normal.svga";
        final UserInfoBean.UserBean bean = mDataList.get(position);
        if(mDataList.get(position).getOnline().isNewPerson()){
            svgaPath = "svga/yl_home_list_greet_newer.svga";
        }else{
            svgaPath = "svga/yl_home_list_greet_normal.svga";
        }
        SVGAParser.Companion.shareParser().decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // Parsing is asynchronous, so the binding, the bound position and the user are
                // checked again before the views are touched.
                if (viewHolder.mViewBinding == null
                        || !Integer.valueOf(position).equals(viewHolder.mViewBinding.itemBoyRecommendGreetSvga.getTag())
                        || position >= mDataList.size() || mDataList.get(position) != bean
                        || !bean.isGreetAnim()) {
                    return;
                }
                viewHolder.mViewBinding.itemBoyRecommendGreetSvga.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.itemBoyRecommendGreetSvga.setVideoItem(svgaVideoEntity);
                viewHolder.mViewBinding.itemBoyRecommendGreetSvga.startAnimation();
            }
            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * Plays the normal greet asset in the live badge view. Unlike initSvga, its callback checks
     * only that the binding exists, not the tag, the position or the user.
     */
    private void initLiveSvga(BoyRecommendViewHolder viewHolder, int position) {
        LogUtils.debug("==svga==", "start："+position+"=="+mLastPosition);
        UserInfoBean.UserBean bean = mDataList.get(position);
        SVGAParser.Companion.shareParser().decodeFromAssets("svga/yl_home_list_greet_normal.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (viewHolder.mViewBinding == null) {
                    return;
                }
                viewHolder.mViewBinding.svgaLive.setVisibility(View.VISIBLE);
                viewHolder.mViewBinding.svgaLive.setVideoItem(svgaVideoEntity);
                viewHolder.mViewBinding.svgaLive.startAnimation();
            }
            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * Works out the guide condition again from the bean. When it does not hold, nothing is decoded
     * and ivNewerTips stays hidden from destroySvga2.
     */
    private void initSvga2(BoyRecommendViewHolder viewHolder, int position) {
        UserInfoBean.UserBean bean = mDataList.get(position);
        boolean isVisibilityGuide = !LoveApplication.getInstance().isVideoSubsidyEnd()
                && bean.isShowVideoGuideAni()&& !bean.isHeartbeat();

        LogUtils.debug("==boyRecommend==22", position + "==" + bean.isGreetAnim() +"=="+bean.isHeartbeat()+"=="+bean.getName());

        if (isVisibilityGuide) {
            String svgaPath = "svga/yl_home_list_newer_tips.svga";
            SVGAParser.Companion.shareParser().decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // The same checks as in initSvga are done before the tips view is touched,
                    // because the decode finishes later and the holder may have been rebound.
                    if (viewHolder.mViewBinding == null
                            || !Integer.valueOf(position).equals(viewHolder.mViewBinding.itemBoyRecommendGreetSvga.getTag())
                            || position >= mDataList.size() || mDataList.get(position) != bean
                            || !bean.isGreetAnim()) {
                        return;
                    }
                    viewHolder.mViewBinding.ivNewerTips.setVisibility(View.VISIBLE);
                    viewHolder.mViewBinding.ivNewerTips.setVideoItem(svgaVideoEntity);
                    viewHolder.mViewBinding.ivNewerTips.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
        }
    }


    /**
     * Stops the greet animation, releases its video item and hides the view with INVISIBLE so its
     * space is kept.
     */
    private void destroySvga(BoyRecommendViewHolder viewHolder) {
        if(viewHolder.mViewBinding == null){
            return;
        }
        // The tag is read only for the debug log. In onBindViewHolder it is set to an Integer just
        // before this call, so the cast has a value to unbox.
        int oldPosition = (int) viewHolder.mViewBinding.itemBoyRecommendGreetSvga.getTag();
        LogUtils.debug("==svga==", "stop："+oldPosition);
        viewHolder.mViewBinding.itemBoyRecommendGreetSvga.stopAnimation(true);
        viewHolder.mViewBinding.itemBoyRecommendGreetSvga.clear();
        viewHolder.mViewBinding.itemBoyRecommendGreetSvga.setVisibility(View.INVISIBLE);
    }

    /**
     * Does the same teardown as destroySvga, but for the newer-tips animation view.
     */
    private void destroySvga2(BoyRecommendViewHolder viewHolder) {
        if (viewHolder.mViewBinding == null) {
            return;
        }
        viewHolder.mViewBinding.ivNewerTips.stopAnimation(true);
        viewHolder.mViewBinding.ivNewerTips.clear();
        viewHolder.mViewBinding.ivNewerTips.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the recommendation photos and avatar with the small-recommendation Glide options.
     */
    private void loadImage(ImageView iv, String imageUrl) {
        GlideUtils2.INSTANCE.loadImage(mFragment, iv, imageUrl,0f, 0,
                GlideUtils2.OptionRecSmall());
    }
    private void loadBannerImage(ImageView iv, String imageUrl) {
        GlideUtils2.INSTANCE.loadImage(mFragment, iv, imageUrl,0f, 0,
                GlideUtils2.OptionBanner());
    }
    /**
     * Loads the label with the common Glide options and a 14dp value in the argument that the
     * other two helpers leave at 0.
     */
    private void loadOriginalImage(ImageView iv, String imageUrl) {
        GlideUtils2.INSTANCE.loadImage(mFragment, iv, imageUrl,0f, SizeUnitsKt.dp2px(14f),
                GlideUtils2.OptionComm());
    }

}
