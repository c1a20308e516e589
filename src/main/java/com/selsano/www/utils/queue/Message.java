package com.selsano.www.utils.queue;

/**
 * Message 播放开关
 */
public interface Message {

    /**
     * 执行命令操作
     */
    void runMessage();

    /**
     * 从队列中取出任务
     */
    void polledFromQueue();

    /**
     * 任务完成，清除队列
     */
    void messageFinished();
}
