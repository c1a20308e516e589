/*
 * Builds a readable memory report from three sources: the Java runtime heap, the native heap
 * through Debug, and system RAM through ActivityManager. getMemoryStr joins the three lines and
 * trims their common indent. Heap figures use 1024-based units and system figures use 1000-based
 * units. Each switches from whole MB to two-decimal GB at one giga.
 */
package com.fenlenia.comm.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Debug

/**
 * 获取内存信息的工具类
 */
object MemoryTool {
    /**
     * 获取Java虚拟机、native、运行时的内存信息
     */
    fun getMemoryStr(context: Context) = """
        获取内存信息
          ${getRuntimeMemory()}
          ${getNativeMemory()}
          ${getRunMemory(context)}
        """.trimIndent()

    /**
     * 获取Java虚拟机内存
     */
    fun getRuntimeMemory(): String {
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory()//获取Java虚拟机试图使用的最大内存
        val totalRequestMemory = runtime.totalMemory()//获取Java虚拟机当前向操作系统申请的内存
        val freeMemory = runtime.freeMemory()//获取totalRequestMemory中的空闲内存
        // Used memory is the allocated heap minus its free part, and the rate is taken against
        // maxMemory, so 64 MB used of a 256 MB limit prints 25.0. The remaining figure is
        // maxMemory minus used, since the heap may still grow up to maxMemory.
        val useMemory = totalRequestMemory - freeMemory//totalRequestMemory已使用的内存
        val useRate = "%.1f".format(useMemory * 1f / maxMemory * 100)//使用率
        // formatMemorySize truncates by integer division below 1024³ bytes. So 1,572,863 bytes
        // prints 1 MB, while 1,610,612,736 bytes prints 1.50 GB.
        return "jvm总内存：${formatMemorySize(maxMemory)}，申请的内存：${formatMemorySize(totalRequestMemory)}，申请的剩余内存：${formatMemorySize(freeMemory)}，已使用内存：${formatMemorySize(useMemory)}，使用率：${useRate}%，剩余内存：${
            formatMemorySize(maxMemory - useMemory)}"
    }

    /**
     * 获取native内存
     */
    fun getNativeMemory(): String {
        val totalRequestMemory = Debug.getNativeHeapSize()//总共申请的native内存大小
        val allocatedMemory = Debug.getNativeHeapAllocatedSize()//已使用的native内存大小
        val freeMemory = Debug.getNativeHeapFreeSize()//总共申请的native内存中剩余的内存大小
        return "native申请内存：${formatMemorySize(totalRequestMemory)}，已使用内存：${formatMemorySize(allocatedMemory)}，剩余内存：${formatMemorySize(freeMemory)}"
    }

    /**
     * 获取系统运行内存
     */
    fun getRunMemory(context: Context): String {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        // If the service lookup yields no ActivityManager, memoryInfo is reported without being
        // filled.
        activityManager?.getMemoryInfo(memoryInfo)
        // formatRunMemorySize divides by 1000 instead of 1024, so 3,500,000,000 bytes prints 3.50
        // GB.
        return "系统总运行内存: ${formatRunMemorySize(memoryInfo.totalMem)}，系统剩余运行内存: ${formatRunMemorySize(memoryInfo.availMem)}，低运行内存阈值: ${formatRunMemorySize(memoryInfo.threshold)}，是否处于低内存: ${memoryInfo.lowMemory}"
    }

    /*
     * 格式化指定内存大小单位
     * @param size 字节单位的内存大小
     */
    private fun formatMemorySize(size: Long): String =
        if (size < 1024 * 1024 * 1024) "${size / 1024 / 1024} MB" else String.format(
            "%.2f GB",
            size * 1f / 1024 / 1024 / 1024
        )

    /**
     * 格式化指定运行内存大小单位
     * @param size 字节单位的内存大小
     */
    private fun formatRunMemorySize(size: Long): String =
        if (size < 1000 * 1000 * 1000) "${size / 1000 / 1000} MB" else String.format(
            "%.2f GB",
            size * 1f / 1000 / 1000 / 1000
        )
}
