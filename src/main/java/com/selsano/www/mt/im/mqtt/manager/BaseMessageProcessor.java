/*
 * Gives each message processor its own background thread, so tasks passed to submit run one at a
 * time in the order they were submitted.
 */
package com.selsano.www.mt.im.mqtt.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base class for all message processors
 *
 */
abstract class BaseMessageProcessor implements MessageProcessor {

    private final ExecutorService executorService;

    BaseMessageProcessor() {
        // 处理任务队列
        executorService = Executors.newSingleThreadExecutor();
    }

    void submit(Runnable task) {
        executorService.submit(task);
    }
}
