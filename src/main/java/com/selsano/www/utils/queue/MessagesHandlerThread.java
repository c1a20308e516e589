package com.selsano.www.utils.queue;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs the queued player messages one after another on a single background thread, in the order
 * they were added.
 */
public class MessagesHandlerThread {
    private static final MessagesHandlerThread INSTANCE = new MessagesHandlerThread();
    private final Handler mHandler;

    private MessagesHandlerThread() {
        HandlerThread thread = new HandlerThread("MessagesHandlerThread");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static MessagesHandlerThread getInstance() {
        return INSTANCE;
    }

    public void addMessage(Message message) {
        mHandler.post(() -> {
            message.polledFromQueue();
            message.runMessage();
            message.messageFinished();
        });
    }
}
