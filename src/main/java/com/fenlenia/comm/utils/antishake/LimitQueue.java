package com.fenlenia.comm.utils.antishake;

import java.util.LinkedList;

/**
 * Keeps at most limit items; offering one more drops the oldest.
 */
public class LimitQueue<E> {
    private final int mLimit;
    private final LinkedList<E> mQueue = new LinkedList<>();

    public LimitQueue(int limit) {
        mLimit = limit;
    }

    public void offer(E e) {
        if (mQueue.size() >= mLimit) {
            mQueue.poll();
        }
        mQueue.offer(e);
    }

    public LinkedList<E> getArrayList() {
        return mQueue;
    }
}
