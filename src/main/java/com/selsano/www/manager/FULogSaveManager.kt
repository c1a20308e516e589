/*
 * Dumps this process's logcat output for two tags into a file and trims that file to its last 2
 * MiB, cut at a line start. The caller gets the file path, or an empty string on failure, on the
 * main thread. `saveProcessOutputToFile` runs the copy on the IO dispatcher and then calls
 * `truncateTextFileTo5MB`, which uses `findNearestNewline` to pick the cut point.
 * `deleteFirst100Lines` and `truncateToSize` are standalone trimming routines, and one shared
 * instance is reached through `instance()`.
 */
package com.selsano.www.manager

import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.diffTime
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FULogSaveManager {

    companion object {

        /**
         * Built on first access under a lock, so concurrent callers share one object.
         */
        private val instance: FULogSaveManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FULogSaveManager()
        }

        fun instance(): FULogSaveManager = instance
    }

    /**
     * 记录log到指定文件
     * @param outputFile file to write to
     * @param result 文件地址
     */
    fun saveProcessOutputToFile(outputFile: File, result: (String)->Unit) {
        // The coroutine starts on Main so `result` is invoked on the main thread; only the
        // blocking work moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            // Stays empty unless the dump and truncation succeed, which is how failure reaches the
            // caller.
            var finalPath = ""
            val startTime = System.currentTimeMillis()
            withContext(context = Dispatchers.IO){
                var `in`: InputStream? = null
                try {
                    // 获取当前进程的PID
                    val pid = android.os.Process.myPid()
                    // `-d` prints the current buffer and exits, so the stream ends. `*:S` silences
                    // every tag except the two listed at debug level, and `--pid` limits output to
                    // this process.
                    val process = Runtime.getRuntime().exec("logcat -d long FaceUnity-CNamaSDK:D FaceUnity-FUAI:D *:S --pid=$pid")
                    `in` = process.inputStream
                    // Opened in append mode, so repeated saves accumulate in the same file until
                    // truncation trims it.
                    FileOutputStream(outputFile, true).use { out ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        while (`in`.read(buffer).also { bytesRead = it } != -1) {
                            out.write(buffer, 0, bytesRead)
                        }
                    }
                    // 独立截断后的日志文件
                    truncateTextFileTo5MB(outputFile)

                    finalPath = outputFile.absolutePath
                    LogUtils.debug("FUSaveLog","日志保存成功：${finalPath}")
                    ToastUtils.debugShow("日志保存成功：${finalPath}")
                    // If truncation deleted the file but the rename failed, the file is gone and
                    // the path is cleared.
                    if (!outputFile.exists()) {
                        finalPath = ""
                    }
                } catch (e: Exception) {
                    LogUtils.debug("FUSaveLog","日志保存失败：${e.message}")
                    ToastUtils.debugShow("日志保存失败：${e.message}")
                } finally {
                    try {
                        // Close errors are swallowed so they cannot replace the outcome already
                        // recorded.
                        `in`?.close()
                    } catch (e: Exception) { }
                }
            }

            LogUtils.debug("FUSaveLog","耗时：${(System.currentTimeMillis()-startTime).diffTime()}，文件地址：${finalPath}")
            // Receives either the absolute path or an empty string.
            result.invoke(finalPath)
        }
    }

    /**
     * 通过生成临时文件减少原文件一定行数
     */
    fun deleteFirst100Lines(file: File) {
        if (!file.exists() || file.isDirectory) return

        try {
            // The temp file is created beside the original so it can be renamed into its place.
            val tempFile = File.createTempFile("temp", null, file.parentFile)
            BufferedReader(FileReader(file)).use { reader ->
                BufferedWriter(FileWriter(tempFile)).use { writer ->
                    var line: String?
                    var lineCount = 0
                    while (reader.readLine().also { line = it } != null) {
                        lineCount++
                        if (lineCount > 100) {
                            writer.write(line)
                            writer.newLine()
                        }
                    }
                }
            }
            // 替换原文件
            if (file.delete()) tempFile.renameTo(file) else tempFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 文件截断并对齐行边界
     * 在这个扩展函数中，**不需要**手动释放 RandomAccessFile，因为 `use` 会在代码块执行完毕或抛出异常时自动关闭资源。
     * `use` 是 Kotlin 提供的一个扩展函数（适用于 `Closeable` 或 `AutoCloseable` 类型），它的作用等同于 Java 中的 `try-with-resources` 语句。
     */
    fun truncateToSize(file: File, targetSize: Long) {
        if (!file.exists() || file.length() <= targetSize) return
        /*
         * RandomAccessFile对象当调用close()方法时
         * 所有关联的系统资源（包括文件句柄）都会被自动释放，无需手动调用file.close()，
         * 避免了显式调用close()导致在手动代码中忘记关闭资源可能引发的资源泄漏问题。
         */
        try {
            // Example: length 1000 and target 300 start the scan at 700. It walks back to the
            // previous '\n' and keeps everything after it, so slightly more than 300 bytes can
            // remain. If no '\n' is found down to byte 0, the last 300 bytes are kept exactly.
            RandomAccessFile(file, "rw").use { raf ->
                // 定位到尾部截断位置
                raf.seek(raf.length() - targetSize)
                // 回溯直到换行符（避免破坏行结构）
                var pos = raf.filePointer
                while (pos > 0) {
                    pos--
                    raf.seek(pos)
                    if (raf.readByte().toInt().toChar() == '\n') break
                }
                // 保留从行首开始的尾部内容
                raf.seek(pos)
                val start = if (raf.readByte().toInt().toChar() == '\n') pos + 1 else raf.length() - targetSize
                val tail = ByteArray((raf.length() - start).toInt())
                raf.seek(start)
                raf.readFully(tail)
                // The tail is copied to offset 0 and `setLength` then drops the leftover bytes
                // after it.
                raf.seek(0)
                raf.write(tail)
                // 截断文件
                raf.setLength(tail.size.toLong())
            }
        } catch (e: Exception) {
            // Failures are only shown as a toast; the caller gets no signal.
            ToastUtils.debugShow("缩减文件大小失败：${e.message}")
        }
    }

    /**
     * 高效文本文件截断器（FileChannel内存映射）
     * @param file 源文件
     */
    @Throws(IOException::class)
    fun truncateTextFileTo5MB(file: File) {
        if (!file.exists()) return

        // 2 × 1024 × 1024 = 2,097,152 bytes are kept, plus up to one partial line before the cut.
        val targetSize = 2 * 1024 * 1024L // 2MB
        if (file.length() <= targetSize) return

        RandomAccessFile(file, "rw").use { raf ->
            val channel = raf.channel
            val fileSize = channel.size()

            // 1. 精准定位换行符边界
            val nearestLineStart = findNearestNewline(
                channel = channel,
                startPos = fileSize - targetSize
            )

            // 2. 零拷贝内存映射
            val buffer = channel.map(
                FileChannel.MapMode.READ_ONLY,
                nearestLineStart,
                fileSize - nearestLineStart
            )

            // 3. 写入临时文件
            val tempFile = File.createTempFile("trunc_", ".tmp", file.parentFile)
            // The mapped region, from the line start to the end of the file, goes to a temp file
            // in the same directory, which then replaces the original.
            FileOutputStream(tempFile).use { out ->
                out.channel.write(buffer)
            }

            // 4. 替换原文件
            if (file.delete()) {
                LogUtils.debug("FUSaveLog","替换原始文件")
                tempFile.renameTo(file)
            } else {
                LogUtils.debug("FUSaveLog","无法替换原始文件")
            }
        }
    }

    /**
     * 查找最近的换行符位置（优化版）
     */
    @Throws(IOException::class)
    private fun findNearestNewline(channel: FileChannel, startPos: Long): Long {
        // Looks at most 10,240 bytes before `startPos` for a newline.
        val maxLookBack = 10240L // 10KB回溯范围
        val searchStart = maxOf(0, startPos - maxLookBack)
        // Chunks are at most 8 KiB. Example: for startPos 3,000,000 the search floor is 2,989,760,
        // so it reads 8192 bytes and then the remaining 2048.
        val bufferSize = minOf(8192, (startPos - searchStart)).toInt()
        val buffer = ByteBuffer.allocateDirect(bufferSize)

        var position = startPos
        while (position > searchStart) {
            val chunkSize = minOf(bufferSize.toLong(), position - searchStart).toInt()
            position -= chunkSize
            channel.position(position)
            buffer.clear()
            channel.read(buffer)
            buffer.flip()

            // Scanning each chunk from its end finds the newline nearest `startPos`; the offset
            // just after it is the start of a whole line.
            for (i in buffer.limit() - 1 downTo 0) {
                if (buffer[i].toInt() == '\n'.code) {
                    return position + i + 1 // 返回下一行起始位置
                }
            }
        }
        // With no newline in the window, the cut falls exactly at `startPos`, possibly mid-line.
        return startPos // 未找到换行符则直接截断
    }


}
