/*
 * Configures and launches the PictureSelector media picker for one FragmentActivity, with every
 * result going to the single OnResultCallbackListener given to the constructor. The constructor
 * builds one PictureSelectorStyle (title bar, bottom bar, main list) that the gallery launches
 * reuse; openCamera does not apply it. Each launch method first returns silently if the activity
 * field is null, then builds a fresh picker chain with new engine instances. selectPicture with
 * four arguments and selectVideo also install the shared permission interceptor, which writes a
 * Chinese rationale from the requested permissions and passes the request to PermissionAnyUtils.
 */
package com.fenlenia.pictureselector.utils;

import android.Manifest;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.fenlenia.permission.listener.OnPermissionListener;
import com.fenlenia.permission.utils.PermissionAnyUtils;
import com.fenlenia.pictureselector.engine.GlideEngine;
import com.fenlenia.pictureselector.engine.ImageFileCompressEngine;
import com.fenlenia.pictureselector.engine.ImageFileCropEngine;
import com.fenlenia.pictureselector.engine.MeSandboxFileEngine;
import com.fenlenia.pictureselector.listener.MeOnMediaEditInterceptListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 图片选择工具类
 */
public class PictureSelectorUtils {

    /**
     * Host for every PictureSelector launch and the context for the color and string lookups in
     * initStyle; it holds whatever the WeakReference returned at construction, which is the
     * activity argument itself.
     */
    private final FragmentActivity mActivity;
    /**
     * Assigned once in initStyle and shared by all four gallery methods, so a style change here
     * affects every gallery screen.
     */
    private PictureSelectorStyle mSelectorStyle;
    /**
     * One listener serves every launch; callers that need to tell camera results from gallery
     * results must do so inside it.
     */
    private final OnResultCallbackListener<LocalMedia> mOnResultCallbackListener;

    //动态权限申请
    private final OnPermissionsInterceptListener mOnPermissionsInterceptListener = new OnPermissionsInterceptListener() {
        // Called by the picker with the permissions it needs; the outcome is reported back only
        // through call, and only on the agree path below.
        @Override
        public void requestPermission(Fragment fragment, final String[] permissionArray, final OnRequestPermissionListener call) {
            Log.d("==permission==", "requestPermission: " + Arrays.toString(permissionArray));

            FragmentActivity activity = fragment.getActivity();
            // If the host activity is gone, the method returns without calling call, so the picker
            // receives no answer for this request.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            // Copied into a list only so the three groups below can use contains.
            List<String> permissionList = new ArrayList<>();
            Collections.addAll(permissionList, permissionArray);

            // Fallback prefix used when none of the three groups match; it then gains only the
            // suffix, and message stays empty.
            String title = "你还没有开启";
            String message = "";

            // Only this branch assigns with = rather than +=, and it runs first, so the storage
            // text always leads the title and message.
            if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                title = "你还没有开启存储/照片、";
                message = "选择照片或视频、";
            }

            // Appends the camera group; each group ends with the "、" separator, which is stripped
            // after the last one.
            if (permissionList.contains(Manifest.permission.CAMERA)) {
                title += "相机、";
                message += "拍摄照片或视频、";
            }

            // Example for CAMERA plus RECORD_AUDIO: title becomes "你还没有开启相机、麦克风、" and message
            // "拍摄照片或视频、录音、" before trimming.
            if (permissionList.contains(Manifest.permission.RECORD_AUDIO)) {
                title += "麦克风、";
                message += "录音、";
            }

            // Drops the trailing "、" left by the last matched group, if any, before appending the suffix.
            // The groups are appended in a fixed order: storage, then camera, then microphone.
            title = (title.endsWith("、") ? title.substring(0, title.length() - 1) : title) + "权限，开启后即可";
            // Every group that matched leaves message ending in "、", so removing one character is
            // enough; an empty message is left as is to avoid substring(0, -1). Continuing the
            // example, message becomes "拍摄照片或视频、录音" and the full text is
            // "你还没有开启相机、麦克风权限，开启后即可拍摄照片或视频、录音".
            if (!message.isEmpty()) {
                message = message.substring(0, message.length() - 1);
            }
            // The rationale text is the title followed directly by the message; the original
            // array, not the list copy, is passed on.
            PermissionAnyUtils.requestPermissions(activity, permissionArray, title + message, new OnPermissionListener() {
                @Override
                public void onAgree(int requestCode, @Nullable Map<String, Boolean> perms, @Nullable List<String> agree, @Nullable List<String> notAgree) {
                    super.onAgree(requestCode, perms, agree, notAgree);
                    // Reports the whole permissionArray as granted with true, whatever the agree
                    // and notAgree lists contain.
                    call.onCall(permissionArray, true);
                }
            });

        }

        // Logs the array and returns false for every input, so this interceptor never reports a
        // permission as already held.
        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
            Log.d("==permission==", "hasPermissions: " + Arrays.toString(permissionArray));
            return false;
        }
    };

    /**
     * initStyle runs inside the constructor, so the activity must already resolve resources when
     * this object is created.
     */
    public PictureSelectorUtils(FragmentActivity activity, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        mOnResultCallbackListener = onResultCallbackListener;
        WeakReference<FragmentActivity> weakReference = new WeakReference<>(activity);
        mActivity = weakReference.get();

        initStyle();
    }

    /**
     * Builds the three sub-styles first and only then wraps them in mSelectorStyle, which the
     * gallery methods read later.
     */
    private void initStyle() {
        //标题栏
        TitleBarStyle mTitleBarStyle = new TitleBarStyle();
        mTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));//标题栏背景色
        mTitleBarStyle.setTitleDrawableRightResource(com.fenlenia.pictureselector.R.drawable.ic_orange_arrow_down);//标题右侧向下箭头
        mTitleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);//左侧返回图标
        mTitleBarStyle.setTitleTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_black));
        mTitleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));
        mTitleBarStyle.setDisplayTitleBarLine(true);
        // 44 dp is turned into pixels here with the system display density, not the activity's own
        // metrics.
        mTitleBarStyle.setTitleBarHeight(dp2px(44));

        //底部导航栏
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // Parsed from a hex string rather than a resource, so it is fixed regardless of theme.
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        //底部预览文本颜色
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_fa632d));
        bottomNavBarStyle.setCompleteCountTips(false);
        //底部编辑文本颜色
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_53575e));

        //主要样式颜色
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));//状态栏颜色
        mainStyle.setDarkStatusBarBlack(true);//黑色状态栏
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_9b));//选择文本颜色
        mainStyle.setSelectTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_fa632d));
        mainStyle.setPreviewSelectBackground(com.fenlenia.pictureselector.R.drawable.ps_demo_white_preview_selector);//底部选择按钮背景
        mainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        // The confirm button text comes from the library's own string resource, looked up through
        // the activity so the current locale applies.
        mainStyle.setSelectText(mActivity.getString(R.string.ps_done_front_num));//确认按钮
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));//背景色

        // Assigned last so the field is only set once all three sub-styles are complete.
        mSelectorStyle = new PictureSelectorStyle();
        mSelectorStyle.setTitleBarStyle(mTitleBarStyle);
        mSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        mSelectorStyle.setSelectMainStyle(mainStyle);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation; for example 44 dp at density
     * 2.625 gives 115.5 + 0.5 = 116.0, so 116 px.
     */
    private int dp2px(float dpValue) {
        // Resources.getSystem() gives the system display metrics, which can be used without the
        // activity.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Opens the camera for images only, with no UI style and no permission listeners; passing
     * false sets a null crop engine, so the shot is returned without cropping.
     */
    public void openCamera(boolean isCrop) {
        if (mActivity == null) {
            return;
        }

        PictureSelector.create(mActivity)
                .openCamera(SelectMimeType.ofImage())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(isCrop ? new ImageFileCropEngine() : null)
                .isCameraForegroundService(true)
                .forResult(mOnResultCallbackListener);
    }

    /**
     * 跳转到图片选择，显示拍照按钮
     *
     * @param maxSelectNum     可选择图片的数量
     * @param enableCrop       是否可以裁剪
     * @param selectedMediaLis 已经选择的图片数据
     */
    public void selectPicture(int maxSelectNum, boolean enableCrop, List<LocalMedia> selectedMediaLis) {
        // Same as the four-argument overload with the camera entry shown in the grid.
        selectPicture(maxSelectNum, true, enableCrop, selectedMediaLis);
    }

    /**
     * 跳转到图片选择
     *
     * @param maxSelectNum     可选择图片的数量
     * @param isDisplayCamera  是否显示拍照按钮
     * @param enableCrop       是否可以裁剪
     * @param selectedMediaLis 已经选择的图片数据
     */
    public void selectPicture(int maxSelectNum, boolean isDisplayCamera,
                              boolean enableCrop, List<LocalMedia> selectedMediaLis) {
        // Without a host activity no picker can be created, so the call is dropped and the result
        // listener is never invoked.
        if (mActivity == null) {
            return;
        }

        // Selection mode follows maxSelectNum: 9 gives MULTIPLE, while 1, 0 or a negative value
        // gives SINGLE, and the same number is also passed as the maximum. New engine and
        // edit-listener objects are built on every call, so no engine state carries over between
        // launches.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(mSelectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(enableCrop ? new ImageFileCropEngine() : null)//裁剪
                .setEditMediaInterceptListener(new MeOnMediaEditInterceptListener())//自定义编辑
                .setSelectionMode(maxSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)//单选还是多选
                .setMaxSelectNum(maxSelectNum)//可选择图片的数量
                .setSelectedData(selectedMediaLis)//当前已选中的图片
                .setImageSpanCount(3)//每行显示个数
                .isDisplayCamera(isDisplayCamera)//是否显示拍摄icon
                .isPageStrategy(true, false)//分页模式
                .isQuickCapture(true)//是否开启进入照片选择界面，点击立即拍照
                .isPreviewAudio(true)//--音频预览
                .isPreviewImage(true)//--图片预览
                .isPreviewVideo(true)//--视频预览
                .isPreviewFullScreenMode(true)//全屏模式查看
                .isEmptyResultReturn(true)//--未选择数据时也可点击按钮返回
                .isWithSelectVideoImage(false)//是否视频和图片可以同时选择
                .isCameraRotateImage(true)//拍照回调是否旋转图片
                .isDirectReturnSingle(false)//单选时是否直接返回
                .isFilterSizeDuration(true)//是否过滤掉损坏的、视频图片
                .isCameraForegroundService(true)//是否开启相机采集视频前台服务
                .isGif(false)//是否选择Gif资源
                .isWebp(true)//是否显示Webp资源
                .isBmp(true)//是否显示Bmp资源
                .setPermissionsInterceptListener(mOnPermissionsInterceptListener)
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    // The permission call is never invoked here, so a denial produces no callback
                    // from this code.
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
                        //拒绝权限时不做处理
                    }
                })
                .setLanguage(-1)
                .forResult(mOnResultCallbackListener);
    }

    /**
     * 跳转到图片选择
     * 直接选图片
     *
     * @param maxSelectNum     可选择图片的数量
     * @param enableCrop       是否可以裁剪
     * @param selectedMediaLis 已经选择的图片数据
     */
    public void selectPicture1(int maxSelectNum, boolean enableCrop, List<LocalMedia> selectedMediaLis) {
        // Differs from selectPicture only in hiding the camera entry and in setting neither
        // permission listener.
        if (mActivity == null) {
            return;
        }

        // The rest of this chain matches selectPicture line for line, so changes to shared options
        // have to be made in both places.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(mSelectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(enableCrop ? new ImageFileCropEngine() : null)//裁剪
                .setEditMediaInterceptListener(new MeOnMediaEditInterceptListener())//自定义编辑
                .setSelectionMode(maxSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)//单选还是多选
                .setMaxSelectNum(maxSelectNum)//可选择图片的数量
                .setSelectedData(selectedMediaLis)//当前已选中的图片
                .setImageSpanCount(3)//每行显示个数
                .isDisplayCamera(false)//是否显示拍摄icon
                .isPageStrategy(true, false)//分页模式
                .isQuickCapture(true)//是否开启进入照片选择界面，点击立即拍照
                .isPreviewAudio(true)//--音频预览
                .isPreviewImage(true)//--图片预览
                .isPreviewVideo(true)//--视频预览
                .isPreviewFullScreenMode(true)//全屏模式查看
                .isEmptyResultReturn(true)//--未选择数据时也可点击按钮返回
                .isWithSelectVideoImage(false)//是否视频和图片可以同时选择
                .isCameraRotateImage(true)//拍照回调是否旋转图片
                .isDirectReturnSingle(false)//单选时是否直接返回
                .isFilterSizeDuration(true)//是否过滤掉损坏的、视频图片
                .isCameraForegroundService(true)//是否开启相机采集视频前台服务
                .isGif(false)//是否选择Gif资源
                .isWebp(true)//是否显示Webp资源
                .isBmp(true)//是否显示Bmp资源
                .setLanguage(-1)
                .forResult(mOnResultCallbackListener);
    }

    /**
     * 选择视频
     *
     * @param maxVideoSelectNum     视频最大选择数量
     * @param selectedMediaList     已经选择的视频数据
     * @param videoRecordMaxSecond  视频录制最大时长-单位秒
     * @param videoRecordMinSecond  视频录像最小秒-单位秒
     * @param videoFilterMaxSecond  视频选择过滤最大时长
     * @param videoFilterMinSecond  视频选择过滤最小时长
     */
    public void selectVideo(int maxVideoSelectNum, List<LocalMedia> selectedMediaList,
                            int videoRecordMaxSecond, int videoRecordMinSecond,//-----视频专用
                            int videoFilterMaxSecond, int videoFilterMinSecond//-----视频专用
    ) {
        // Same null guard as the image methods; nothing is reported back when it returns.
        if (mActivity == null) {
            return;
        }

        // Video picking sets no compress or crop engine, and the limit is given through
        // setMaxVideoSelectNum rather than setMaxSelectNum. The size cap grows in steps of 60 *
        // 1024 per full 15 seconds of allowed recording, by integer division with a floor of one
        // step: 60 s gives 4 × 61440 = 245760, 100 s gives 6 × 61440 = 368640, and 10 s gives 0,
        // raised to 1, so 61440.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(mSelectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setSelectionMode(maxVideoSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)//单选还是多选
                .setSelectedData(selectedMediaList)
                .setImageSpanCount(3)//每行显示个数
                .isDisplayCamera(true)//是否显示拍摄icon
                .isPageStrategy(true, false)//分页模式
                .isQuickCapture(true)//是否开启进入照片选择界面，点击立即拍照
                .isPreviewAudio(true)//--音频预览
                .isPreviewImage(true)//--图片预览
                .isPreviewVideo(true)//--视频预览
                .isPreviewFullScreenMode(true)//全屏模式查看
                .isEmptyResultReturn(true)//是否没操作点击按钮也可以返回
                .isWithSelectVideoImage(false)//是否视频和图片可以同时选择
                .isCameraRotateImage(true)//拍照回调是否旋转图片
                .isDirectReturnSingle(false)//单选时是否直接返回
                .isAutoVideoPlay(true)
                .isLoopAutoVideoPlay(false)
                .isVideoPauseResumePlay(true)
                .isFilterSizeDuration(true)//是否过滤掉损坏的、视频图片
                .setSelectMaxFileSize(Math.max(videoRecordMaxSecond / 15, 1) * 60 * 1024L)//可选择多大的文件----单位kb
                .isCameraForegroundService(true)//是否开启相机采集视频前台服务
                .setMaxVideoSelectNum(maxVideoSelectNum)//-----视频专用
                .setRecordVideoMaxSecond(videoRecordMaxSecond)//----视频专用----视频录制最大时长
                .setRecordVideoMinSecond(videoRecordMinSecond)//----视频专用----视频录制最小时长
                .setFilterVideoMaxSecond(videoFilterMaxSecond)//----视频专用----视频选择过滤最大时长
                .setFilterVideoMinSecond(videoFilterMinSecond)//----视频专用----视频选择过滤最小时长
                .setPermissionsInterceptListener(mOnPermissionsInterceptListener)
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    // As in selectPicture, call is left unused, so a denied request ends here.
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
                        //拒绝权限时不做处理
                    }
                })
                .setLanguage(-1)
                .forResult(mOnResultCallbackListener);
    }

    /**
     * 直接选择视频
     *
     * @param maxVideoSelectNum     视频最大选择数量
     * @param selectedMediaList     已经选择的视频数据
     * @param videoRecordMaxSecond  视频录制最大时长-单位秒
     * @param videoRecordMinSecond  视频录像最小秒-单位秒
     * @param videoFilterMaxSecond  视频选择过滤最大时长
     * @param videoFilterMinSecond  视频选择过滤最小时长
     */
    public void selectVideo1(int maxVideoSelectNum, List<LocalMedia> selectedMediaList,
                            int videoRecordMaxSecond, int videoRecordMinSecond,//-----视频专用
                            int videoFilterMaxSecond, int videoFilterMinSecond//-----视频专用
    ) {
        // Differs from selectVideo in hiding the camera entry, in setting no permission listeners,
        // and in using a fixed size cap.
        if (mActivity == null) {
            return;
        }

        // The fixed cap of 60 * 1024 equals the one-step floor in selectVideo, so it does not grow
        // with videoRecordMaxSecond; the record-time limits are still passed although the camera
        // entry is hidden.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(mSelectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setSelectionMode(maxVideoSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)//单选还是多选
                .setSelectedData(selectedMediaList)
                .setImageSpanCount(3)//每行显示个数
                .isDisplayCamera(false)//是否显示拍摄icon
                .isPageStrategy(true, false)//分页模式
                .isQuickCapture(true)//是否开启进入照片选择界面，点击立即拍照
                .isPreviewAudio(true)//--音频预览
                .isPreviewImage(true)//--图片预览
                .isPreviewVideo(true)//--视频预览
                .isPreviewFullScreenMode(true)//全屏模式查看
                .isEmptyResultReturn(true)//是否没操作点击按钮也可以返回
                .isWithSelectVideoImage(false)//是否视频和图片可以同时选择
                .isCameraRotateImage(true)//拍照回调是否旋转图片
                .isDirectReturnSingle(false)//单选时是否直接返回
                .isAutoVideoPlay(true)
                .isLoopAutoVideoPlay(false)
                .isVideoPauseResumePlay(true)
                .isFilterSizeDuration(true)//是否过滤掉损坏的、视频图片
                .setSelectMaxFileSize(60 * 1024L)//可选择多大的文件----单位kb
                .isCameraForegroundService(true)//是否开启相机采集视频前台服务
                .setMaxVideoSelectNum(maxVideoSelectNum)//-----视频专用
                .setRecordVideoMaxSecond(videoRecordMaxSecond)//----视频专用----视频录制最大时长
                .setRecordVideoMinSecond(videoRecordMinSecond)//----视频专用----视频录制最小时长
                .setFilterVideoMaxSecond(videoFilterMaxSecond)//----视频专用----视频选择过滤最大时长
                .setFilterVideoMinSecond(videoFilterMinSecond)//----视频专用----视频选择过滤最小时长
                .setLanguage(-1)
                .forResult(mOnResultCallbackListener);
    }
}
