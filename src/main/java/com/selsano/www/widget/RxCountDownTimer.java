/*
 * Counts down once per second with RxJava, so callers get onStart, then onTick from count down to
 * 0, then onFinish. The current subscription is kept in mDisposable: starting again disposes the
 * old countdown, and stopCountDown disposes it without calling onFinish.
 */
package com.selsano.www.widget;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * @title: rxjava 倒计时控制
 */
public class RxCountDownTimer {

    /**
     * Holds the running countdown's subscription; it is null before the first start and after
     * stopCountDown.
     */
    private Disposable mDisposable;
    private final OnCountDownListener mListener;
    private final static String TAG = "RxCountDownTimer";

    public RxCountDownTimer(OnCountDownListener listener) {
        mListener = listener;
    }

    public void startCountDown(long count) {
        // A new start cancels any running countdown, so two never tick at the same time.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // intervalRange emits 0..count, starting at once and then every second, and map turns each
        // value into count - value: for count 3 the ticks are 3, 2, 1, 0 over three seconds, and
        // count 0 gives a single tick of 0.
        mDisposable =  Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        Log.d(TAG, "start");
                        if (mListener != null) {
                            mListener.onStart();
                        }
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        Log.d(TAG, number + "");
                        if (mListener != null) {
                            mListener.onTick(number);
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d(TAG, "end");
                        if (mListener != null) {
                            mListener.onFinish();
                        }
                    }
                }).subscribe();
    }

    /**
     * Disposing stops further ticks and skips onFinish, so callers must handle a stopped countdown
     * themselves.
     */
    public void stopCountDown() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            Log.d(TAG, "stopCountDown");
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    /**
     * After stopCountDown the field is null, so this returns false; it returns true only while a
     * disposed subscription is still held.
     */
    public boolean isDisposed() {
        return mDisposable != null && mDisposable.isDisposed();
    }

    public interface OnCountDownListener {

        void onStart();

        void onTick(long time);

        void onFinish();
    }
}
