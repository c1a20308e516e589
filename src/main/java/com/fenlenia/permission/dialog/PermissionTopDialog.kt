/*
 * Shows a top-anchored dialog that explains, per permission group, why the app asks for access.
 * Callers pass one or more Android permission names through either setData overload. The array
 * overload turns them into PermissionBean rows (icon, title, description) and hands the list to
 * the adapter. The adapter is a single lazy instance, so the rows go to the same adapter that
 * onCreate attaches to the RecyclerView.
 */
package com.fenlenia.permission.dialog

import android.Manifest.permission as Permission
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.fenlenia.permission.R
import com.fenlenia.permission.adapter.PermissionTopAdapter
import com.fenlenia.permission.bean.PermissionBean
import com.fenlenia.permission.databinding.DialogPermissionTopBinding

internal class PermissionTopDialog(context: Context) :
    BasePermissionDialog(context, com.fenlenia.comm.R.style.ThemeDialogWidth100) {
    /**
     * Inflated on first access, normally the setContentView call in onCreate.
     */
    private val mViewBinding by lazy { DialogPermissionTopBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { PermissionTopAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        // The window can be null, so gravity and the slide animation are applied only when one
        // exists.
        window?.let {
            it.setGravity(Gravity.TOP)
            it.setWindowAnimations(com.fenlenia.comm.R.style.TopDialogTheme)
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Tells the RecyclerView that content changes do not alter its own size.
        mViewBinding.rvList.setHasFixedSize(true)
        mViewBinding.rvList.adapter = mAdapter
    }

    public override fun setData(permission: String) {
        super.setData(permission)
        // Wraps the single permission in a one-element array so both overloads build rows the same
        // way.
        setData(arrayOf(permission))
    }

    public override fun setData(permissions: Array<String>) {
        // Rows follow this fixed order, not the input order, and unknown permissions are skipped.
        // For example, [READ_EXTERNAL_STORAGE, CAMERA, WRITE_EXTERNAL_STORAGE] gives a camera row,
        // then one storage row. An empty array gives an empty list.
        val list = arrayListOf<PermissionBean>()
        if (permissions.contains(Permission.CAMERA)) {
            list.add(
                PermissionBean(
                    R.mipmap.ic_permission_camera,
                    "相机权限使用说明",
                    "用于拍照、录制视频、视频通话、直播、美颜设置、实名认证中的校验等场景"
                )
            )
        }
        if (permissions.contains(Permission.RECORD_AUDIO)) {
            list.add(
                PermissionBean(
                    R.mipmap.ic_permission_audio,
                    "麦克风权限使用说明",
                    "用于拍摄、直播、语音或视频通话等录音或通讯等场景"
                )
            )
        }
        if (permissions.contains(Permission.WRITE_EXTERNAL_STORAGE) || permissions.contains(Permission.READ_EXTERNAL_STORAGE)) {
            list.add(
                PermissionBean(
                    R.mipmap.ic_permission_storage,
                    "存储/照片权限使用说明",
                    "用于添加、上传、发布、分享、下载等场景中读取和写入相册和文件内容"
                )
            )
        }
        if (permissions.contains(Permission.ACCESS_FINE_LOCATION) || permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
            list.add(
                PermissionBean(
                    R.mipmap.ic_permission_location,
                    "定位权限使用说明",
                    "用于获取附近的人等场景"
                )
            )
        }
        if (permissions.contains(Permission.READ_PHONE_STATE)) {
            list.add(
                PermissionBean(
                    R.mipmap.ic_permission_phone,
                    "电话权限使用说明",
                    "用于访问手机识别码等场景"
                )
            )
        }
        // Passes the list to the adapter even when it is empty.
        mAdapter.setData(list)
    }


}
