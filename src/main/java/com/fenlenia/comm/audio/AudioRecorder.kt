/*
 * Records microphone audio into a timestamped AAC file and reports the outcome to
 * OnMediaRecorderListener. Each startRecording builds a fresh MediaRecorder through init,
 * configures and starts it, and only then sets isRecording and calls onStart. stopRecording and
 * release both end in the same cleanup, which resets and releases the recorder and clears the file
 * and the flag. Only stopRecording checks the file and answers with onStop or an error code.
 */
package com.fenlenia.comm.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import com.fenlenia.comm.app.BaseApp
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 音频录制（AudioRecorder，生成aac音频）
 */
class AudioRecorder(private val mContext: Context?, private val mListener: OnMediaRecorderListener? = null) {

    interface OnMediaRecorderListener {
        /**
         * 录制开始
         */
        fun onStart()

        /**
         * 录制结束
         */
        fun onStop(url: String)

        /**
         * 录制报错
         */
        fun onError(code: Int, e: Throwable)
    }

    companion object {
        private const val TAG = "ChatMediaRecorder"

        /**
         * Codes passed to onError: 1 for a failed start, 2 when stop throws, 3 when no file is set
         * or the file is missing, and 4 when the file is empty and has been deleted.
         */
        const val ERROR_START_RECORDING = 1 // 出错：启动录制失败
        const val ERROR_STOP_RECORDING = 2 // 出错：停止录制失败
        const val ERROR_FILE_NOT_EXIST = 3 // 出错：文件不存在
        const val ERROR_FILE_DAMAGE = 4 // 出错：文件损坏
    }

    private var mMediaRecorder: MediaRecorder? = null

    // Requires API level 31
    // 注意：Android sdk 版本31以下不能直接使用，需要判断才行
    private fun init() {
        // The Context constructor exists only from API 31. Below that, or with a null context, the
        // no-argument constructor is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mMediaRecorder = if (mContext != null) MediaRecorder(mContext) else MediaRecorder()
        } else {
            mMediaRecorder = MediaRecorder()
        }
    }

    private var isRecording: Boolean = false
    private var mOutputFile: File? = null

    /**
     * 开始录制
     */
    fun startRecording() {
        try {
            LogUtils.debug(TAG, "startRecording()")
            val recordFile = createFile()
            mOutputFile = recordFile

            init()

            // MediaRecorder needs the source, then the format, then the encoder and the output
            // file before prepare and start. A wrong order throws and lands in the catch below.
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC) // 音频输入源
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4) // 设置输出格式
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC) // 设置音频的编码
            // setOutputFile(File) exists only from API 26, so older versions pass the path string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mMediaRecorder?.setOutputFile(recordFile) // 设置录制文件路径
            } else {
                mMediaRecorder?.setOutputFile(recordFile.absolutePath) // 设置录制文件路径
            }
            mMediaRecorder?.setOnInfoListener { mr, what, extra ->
                LogUtils.debug(TAG, "onInfo：what = $what ，extra = $extra")
            }
            // A recorder error ends the session through stopRecording, which reports the file
            // result or ERROR_STOP_RECORDING and releases the recorder.
            mMediaRecorder?.setOnErrorListener { mr, what, extra ->
                LogUtils.debug(TAG, "onError：what = $what ，extra = $extra")
                stopRecording()
            }

            mMediaRecorder?.prepare()
            mMediaRecorder?.start()

            LogUtils.debug(TAG, "开始录制：${mOutputFile?.absolutePath}")
            isRecording = true
            mListener?.onStart()
        } catch (e: Exception) {
            LogUtils.debug(TAG, "startRecorder Exception：$e")
            // After a failed start the recorder is reset and released, but the file created
            // for it is not deleted.
            isRecording = false
            reset()
            mMediaRecorder?.release()
            mMediaRecorder = null
            mListener?.onError(ERROR_START_RECORDING, e)
        }
    }

    /**
     * 停止录制
     */
    fun stopRecording() {
        try {
            LogUtils.debug(TAG, "stopRecording()")
            // With no recorder, stop is skipped and the file checks decide the result, so a null
            // mOutputFile gives ERROR_FILE_NOT_EXIST. If stop throws, for example after too little
            // audio, the catch deletes the file.
            mMediaRecorder?.stop()

            LogUtils.debug(TAG, "停止录制：${mOutputFile?.absolutePath}")

            with(mOutputFile) {
                if (this != null) {
                    if (exists()) {
                        // A zero-length file counts as damaged. It is deleted and reported with
                        // ERROR_FILE_DAMAGE instead of onStop.
                        if (length() > 0) {
                            // 已成功录制文件
                            mListener?.onStop(absolutePath)
                        } else {
                            delete()
                            LogUtils.debug(TAG, "Error：The file size is 0kb")
                            mListener?.onError(ERROR_FILE_DAMAGE, IllegalArgumentException("The file size is 0kb"))
                        }
                    } else {
                        LogUtils.debug(TAG, "Error：The file does not exist")
                        mListener?.onError(ERROR_FILE_NOT_EXIST, IllegalArgumentException("The file does not exist"))
                    }
                } else {
                    LogUtils.debug(TAG, "Error：OutputFile is null")
                    mListener?.onError(ERROR_FILE_NOT_EXIST, IllegalArgumentException("OutputFile is null"))
                }
            }
        } catch (e: Exception) {
            // 异常崩溃时，需要删除输出文件
            LogUtils.debug(TAG, "stop Exception：$e")
            with(mOutputFile) {
                if (this != null && exists()) {
                    delete()
                }
            }
            mListener?.onError(ERROR_STOP_RECORDING, e)
        } finally {
            // This runs on every path, so afterwards mOutputFile is null and deleteFile has
            // nothing to act on.
            reset()
            LogUtils.debug(TAG, "释放资源")
            mMediaRecorder?.release()
            mMediaRecorder = null
            mOutputFile = null
            isRecording = false
        }
    }

    /**
     * 重置状态，以备下次录制使用
     */
    fun reset() {
        LogUtils.debug(TAG, "reset()")
        mMediaRecorder?.reset()
    }

    /**
     * 释放多媒体资源
     */
    fun release() {
        // Unlike stopRecording, this swallows a failing stop, sends no callback and leaves the
        // output file on disk.
        try {
            LogUtils.debug(TAG, "release()")
            mMediaRecorder?.stop()
            LogUtils.debug(TAG, "release - stop()")
        } catch (e: Exception) {
            LogUtils.debug(TAG, "release - stop Exception：$e")
        } finally {
            reset()
            LogUtils.debug(TAG, "release - 释放资源")
            mMediaRecorder?.release()
            mMediaRecorder = null
            mOutputFile = null
            isRecording = false
        }
    }

    /**
     * 当前是否正在录制
     */
    fun isRecording(): Boolean {
        return isRecording
    }

    /**
     * 删除输出的文件
     */
    fun deleteFile() {
        // This only acts between startRecording and the next stopRecording or release, because
        // both of those clear mOutputFile.
        with(mOutputFile) {
            if (this != null && exists()) {
                LogUtils.debug(TAG, "deleteFile：${absolutePath}")
                delete()
            }
        }
    }

    /**
     * 创建录制文件
     */
    private fun createFile(): File {
        // yyyyMMddHHmmss：如20240523143701
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        // 创建录制文件
        return FileUtils.getFilesDir(BaseApp.getInstance() as Context, "aac", "$date.aac")
    }

}
