/*
 * Shows the stored chat history with one user, loaded page by page from a local Room store, so
 * messages can be picked and handed back to the calling screen. initView reads the user from the
 * intent extras, then builds the list and the audio player and loads the first page. Scrolling
 * near the top loads older pages, which are inserted above the rows already shown. Tapping a voice
 * row plays or pauses it, and the player callbacks redraw which row shows as playing. The confirm
 * button wraps the adapter's chat bean map in the activity result and finishes.
 */
package com.selsano.www.report.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.selsano.www.R;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ActivityReportMsgHistoryBinding;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.message.adapter.MsgChatAdapter;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.room.chat.ChatEntity;
import com.selsano.www.message.tools.MsgChatTool;
import com.selsano.www.mine.activity.PreviewPictureActivity;
import com.selsano.www.report.bean.MsgChatMapBean;
import com.selsano.www.report.presenter.ReportPresenter;
import com.fenlenia.comm.audio.AudioPlayer;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.utils.GsonUtils2;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.apache.commons.lang3.StringUtils;

public class ReportMsgHistoryActivity extends BaseAppCompatActivity<ActivityReportMsgHistoryBinding, IBaseView, ReportPresenter> implements IBaseView, View.OnClickListener {

    /**
     * Id of the user whose chat is loaded; it is the key passed to every queryChatByUid call.
     */
    private long mUserId;
    private String mUserName;
    private String mUserHead;
    private MsgChatAdapter mAdapter;
    private AudioPlayer mAudioPlayer;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Local message id of the voice message last sent to the player; 0 until one is played. A
     * second tap on the same id toggles playback instead of restarting.
     */
    private long mLocalMsgId;
    /**
     * Adapter position of the last tapped voice row, or -1 if none. It is shifted when older pages
     * are prepended so it keeps pointing at the same message.
     */
    private int mLastPosition = -1;
    /**
     * Page index for queryChatByUid. 0 is the newest page, and each load triggered by scrolling
     * raises it by one.
     */
    private int mPage = 0;
    /**
     * Cursor id and time returned by the previous query and passed into the next one; both start
     * at 0 and fall back to 0 when the query returns null.
     */
    private int mLastId = 0;
    private long mLastTime = 0;
    /**
     * True when the last page came back full (at least 20 rows); while false, scrolling loads
     * nothing more.
     */
    private boolean mHasMore;

    @Override
    protected ActivityReportMsgHistoryBinding getViewBinding() {
        // Inflates the content into the title bar's root view and attaches it there, so the list
        // sits under the shared title bar.
        return ActivityReportMsgHistoryBinding.inflate(getLayoutInflater(), mTitleBinding.getRoot(), true);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected View[] initClickViews() {
        // Only the title bar's right text is registered for clicks, and onClick handles that id.
        return new View[]{mTitleBinding.titleRightText};
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        // Without extras there is no user id, so the method returns before the list, the player
        // and the first load are set up.
        if (extras == null) {
            ToastUtils.show("ReportV2MsgHistoryActivity Bundle is null");
            return;
        }
        mUserId = extras.getLong("key_user_id");
        mUserName = extras.getString("key_user_name");
        mUserHead = extras.getString("key_user_head");

        setTitleName(mUserName);
        setTitleRightText("确定");
        setTitleRightTextColor(ContextCompat.getColor(this, 2131099767));
        // Registers this activity for the views returned by initClickViews.
        addOnClickListener(this);

        initRecyclerView();

        initAudioPlayer();

        // Loads page 0; its callback scrolls to the last row so the newest message is visible.
        getChatList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_right_text) {
            // An empty map means nothing is returned, so a toast is shown and the screen stays
            // open.
            if (mAdapter.getChatBeanMap().isEmpty()) {
                ToastUtils.show("请添加聊天证据");
                return;
            }

            // The map goes inside a MsgChatMapBean so it can travel as a single Serializable extra
            // under "key_msg_chat_data".
            MsgChatMapBean mapBean = new MsgChatMapBean();
            mapBean.setMap(mAdapter.getChatBeanMap());

            Bundle bundle = new Bundle();
            bundle.putSerializable("key_msg_chat_data", mapBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.listRecycler.setLayoutManager(mLinearLayoutManager);
        // Change animations are turned off for item updates. The cast assumes the animator is a
        // SimpleItemAnimator, as the default RecyclerView animator is.
        RecyclerView.ItemAnimator itemAnimator = mViewBinding.listRecycler.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The adapter gets the other user's avatar so it can draw that user's rows.
        mAdapter = new MsgChatAdapter(this, 1);
        mAdapter.setOtherHead(mUserHead);
        mViewBinding.listRecycler.setAdapter(mAdapter);

        mAdapter.setOnMsgItemListener(new OnMsgItemListener() {
            @Override
            public void onMsgItem(View view, int position, MsgChatBean data, Object obj) {
                int id = view.getId();
                if (id == R.id.item_chat_audio_layout) {
                    //语音 红点属性设置
                    if ("USER_AUDIO".equals(data.getPayLoadType())) {
                        // Only messages with direction 0 whose audio is not yet marked played go
                        // through this block, so each such message is marked and saved at most
                        // once.
                        if (data.getDirection() == 0) {
                            if (data.getAudioBean() != null) {
                                if (!data.getAudioBean().isAudioPlayState()) {
                                    data.getAudioBean().setAudioPlayState(true);
                                    mAdapter.notifyDataSetChanged();
                                    if (data.getAudioBean() != null) {
                                        // A fresh ChatEntity.AudioBean copies the row's audio
                                        // fields with the new played flag. It is stored as JSON on
                                        // the Room row found by the local message id, so the flag
                                        // is kept after the screen closes.
                                        ChatEntity.AudioBean audioBean = new ChatEntity.AudioBean();
                                        audioBean.setAudioUrl(data.getAudioBean().getAudioUrl());
                                        audioBean.setAudioTime(data.getAudioBean().getAudioTime());
                                        audioBean.setAudioContent(data.getAudioBean().getAudioContent());
                                        audioBean.setAudioPlayState(data.getAudioBean().isAudioPlayState());
                                        RoomTool2.Companion.instance().updateAudioPlayState(data.getLocalMsgId(), GsonUtils2.toJson(audioBean));
                                    }
                                }
                            }
                        }

                        String audioUrl = data.getAudioBean().getAudioUrl();
                        if (StringUtils.isNotBlank(audioUrl)) {
                            if (mAudioPlayer != null) {
                                mLastPosition = position;
                                // Same message as last time: pause if playing, otherwise call
                                // playAudio again. Another message: remember its id first so the
                                // next tap toggles it.
                                if (mLocalMsgId == data.getLocalMsgId()) {
                                    if (mAudioPlayer.isPlaying()) {
                                        mAudioPlayer.pause();
                                    } else {
                                        mAudioPlayer.playAudio(Uri.parse(audioUrl));
                                    }
                                } else {
                                    mLocalMsgId = data.getLocalMsgId();
                                    mAudioPlayer.playAudio(Uri.parse(audioUrl));
                                }
                            } else {
                                ToastUtils.show("AudioPlayer is null");
                            }
                        } else {
                            ToastUtils.show("AudioUrl is null");
                        }
                    }
                } else if (id == R.id.item_chat_picture) {
                    // Opens the preview with a one-item list at index 0, which holds this row's
                    // image URL.
                    if (data.getImageBean() != null) {
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(data.getImageBean().getImageUrl());
                        PreviewPictureActivity.openActivity(ReportMsgHistoryActivity.this, imageList, 0, false, null);
                    }
                }
            }

            @Override
            public void onMsgSelect(boolean isSelect, int position, MsgChatBean data, int state) {
                // Selection changes are only logged here.
                LogUtils.debug("==select==", isSelect + "==" + position + "==" + data.getPayLoadType() + "==" + data.getContent() + "==" + data.getMsgId() + "==" + data.getLocalMsgId());
            }

            @Override
            public void onDeepLink(String deepLink, long voucherId) {
            }

            @Override
            public void onUser(UserInfoBean.UserBean userInfo) {

            }

            @Override
            public void onReport() {

            }

            @Override
            public void onLoadLeftImage() {

            }

            @Override
            public void onLoadRightImage() {

            }
        });

        mViewBinding.listRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loading happens only when the last page was full, the scroll has come to rest,
                // and one of the first two rows is visible. For example, stopping with row 1 at
                // the top loads the next older page.
                if (!mHasMore)
                    return;

                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                LogUtils.debug("==scroll==", "" + firstVisibleItemPosition);
                if (firstVisibleItemPosition < 2) {
                    mPage++;
                    getChatList();
                }
            }
        });
    }

    private void initAudioPlayer() {
        // Player events are only logged, apart from the playing flag and errors. Both redraw the
        // voice rows through loadVoiceImg, and an error also shows its code name in a toast.
        mAudioPlayer = new AudioPlayer(this, new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(@Player.State int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                LogUtils.debug("TagMsgReportList", "onPlaybackStateChanged：" + playbackState);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                LogUtils.debug("TagMsgReportList", "onIsPlayingChanged：" + isPlaying);
                loadVoiceImg(isPlaying);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                LogUtils.debug("TagMsgReportList", "播放错误: " + error.getErrorCodeName());
                loadVoiceImg(false);
                ToastUtils.show(error.getErrorCodeName());
            }
        });
        // initializePlayer is called right after construction, before any row can be tapped.
        mAudioPlayer.initializePlayer();
    }

    /**
     * Rebuilds which voice row is drawn as playing. It sets every row's audio state to 0, then
     * sets 1 on the row at mLastPosition only while audio is playing, and redraws the whole list.
     */
    private void loadVoiceImg(boolean isPlaying) {
        // The player can report events before the adapter exists or after the list is gone, so a
        // null adapter is ignored.
        if (mAdapter == null) {
            return;
        }

        // 清除全部gif控件
        for (MsgChatBean data : mAdapter.getData()) {
            MsgChatBean.AudioBean audioBean = data.getAudioBean();
            if (audioBean != null) {
                audioBean.setAudioState(0);
            }
        }

        if (isPlaying) {
            // mLastPosition can be -1 or outside the list, so it is
            // bounds-checked before use. While playing, only that row gets state 1.
            if (mLastPosition >= 0 && mLastPosition < mAdapter.getItemCount()) {
                MsgChatBean data = mAdapter.getData().get(mLastPosition);
                MsgChatBean.AudioBean audioBean = data.getAudioBean();
                if (audioBean != null) {
                    audioBean.setAudioState(1);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPaused() {
        // Playback is paused when the screen leaves the foreground.
        super.onPaused();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    protected void onDestroyed() {
        super.onDestroyed();
        // Removing the scroll listener stops any further page loads once the activity is
        // destroyed, and the player is then released.
        mViewBinding.listRecycler.clearOnScrollListeners();
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

    private void getChatList() {

        // The query takes the page, cursor id and cursor time, and returns the new cursor values
        // plus the entities for that page.
        RoomTool2.Companion.instance().queryChatByUid(mUserId, mPage, mLastId, mLastTime, new Function3<Integer, Long, List<? extends ChatEntity>, Unit>() {
            @Override
            public Unit invoke(Integer lastId, Long lastTime, List<? extends ChatEntity> chatEntities) {
                mLastId = lastId == null ? 0 : lastId;
                mLastTime = lastTime == null ? 0 : lastTime;

                // A null list keeps mHasMore unchanged, but the cursor has already been updated.
                if (chatEntities == null) return null;

                // A page of 20 rows sets mHasMore to true, while a page of 7 sets it to false,
                // which ends paging.
                mHasMore = chatEntities.size() >= 20;

                // Converts the entities into adapter beans and inserts them at index 0, so older
                // messages appear above the ones shown.
                List<MsgChatBean> msgChatBeans = MsgChatTool.getMsgChatIn((List<ChatEntity>) chatEntities, true);
                mAdapter.addData(0, msgChatBeans);
                // Rows were inserted above, so the playing row moved down by the page size.
                if (mLastPosition >= 0) {
                    // For example, if row 5 was playing and 20 rows are prepended, it is now at
                    // 25.
                    mLastPosition += msgChatBeans.size();
                }

                // Only the first load jumps to the bottom, so later pages keep the reader's scroll
                // position.
                if (mPage == 0) {
                    mLinearLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
                }
                return null;
            }
        });
    }

    @Override
    protected IBaseView createView() {
        // The activity acts as its own view for the presenter. The IBaseView callbacks below all
        // have empty bodies, so any result delivered to them has no effect here.
        return this;
    }

    @Override
    public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String message, T data, K errData) {

    }

    @Override
    public <T, K> void onSuccess(int type, String code, String message, T data, K errData, Object... objects) {

    }

    @Override
    public <K> void onFailed(int requestCode, int requestType, int position, String code, String message, K errData) {

    }

    @Override
    public <K> void onFailed(int type, String code, String message, K errData, Object... objects) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void hideLoading() {

    }
}
