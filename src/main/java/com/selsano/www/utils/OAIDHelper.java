/*
 * Asks the MSA device identifier SDK for the device's OAID and passes it to a listener.
 * getDeviceIds initializes the SDK with this object as its callback, times that call and logs the
 * returned status code. The SDK then hands an IdSupplier to OnSupport, which reads the OAID and
 * forwards it. VAID and AAID are also read, but only in debug builds. One of the logged reasons
 * says results come back asynchronously and possibly on a worker thread, so listeners should not
 * assume the calling thread.
 */
package com.selsano.www.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.fenlenia.comm.utils.AppUtils;

/**
 * @description msa帮助类
 */
public class OAIDHelper implements IIdentifierListener {

    private static final String TAG = "OAIDHelper";
    private final OnDeviceIdsListener mListener;

    public OAIDHelper(OnDeviceIdsListener listener) {
        mListener = listener;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // A null supplier gives no identifiers, and the listener is not called.
        if (idSupplier == null) {
            return;
        }
        try {
            boolean isS = idSupplier.isSupported();
            Log.d(TAG, "是否支持：" + isSupport + "，" + isS);
            // Only the supplier's own isSupported decides. The isSupport flag passed in is just
            // logged.
            if (!isS) {
                return;
            }
            String oaid = idSupplier.getOAID();
            String vaid = "";
            String aaid = "";
            // Outside debug builds VAID and AAID stay empty strings, so the listener receives only
            // a real OAID.
            if (AppUtils.isDebug()) {
                // 调试
                vaid = idSupplier.getVAID();
                aaid = idSupplier.getAAID();
            }
            Log.d(TAG, "OAID：" + oaid + "\nVAID：" + vaid + "\nAAID：" + aaid);
            if (mListener != null) {
                mListener.OnDeviceIds(oaid, vaid, aaid);
            }

        } catch (Exception e) {
            // Exceptions from the supplier or the listener are logged and swallowed. If one is
            // thrown before the listener is called, the listener never runs.
            Log.d(TAG, "OnSupport Exception：" + e.getMessage());
        }
    }

    private int CallFromReflect(Context context) {
        // Returns the SDK's status code right away. The identifiers arrive later through OnSupport
        // on this instance.
        return MdidSdkHelper.InitSdk(context, true, OAIDHelper.this);
    }

    /**
     * 获取msa设备标识符
     *
     * @param context 上下文
     */
    public void getDeviceIds(Context context) {
        try {
            // 记录时间
            long time = System.currentTimeMillis();
            // 获取结果
            int errCode = CallFromReflect(context);
            // 耗时
            long cost = System.currentTimeMillis() - time;
            // The measured time covers only the synchronous part of the SDK call, not the
            // callback.
            Log.d(TAG, "耗时: " + cost + "ms");
            printLog(errCode);
        } catch (Exception e) {
            Log.i(TAG, "getDeviceIds Exception：" + e.getMessage());
        }
    }

    /**
     * 打印msa日志
     *
     * @param errCode 错误码
     */
    @SuppressLint("LogNotTimber")
    private void printLog(int errCode) {
        // Maps the SDK status codes to readable log reasons. Any other code is logged as -1 with
        // an unknown reason, and its actual value is not printed.
        if (errCode == 1008610) {
            Log.i(TAG, "code：" + errCode + "，reason：BEGIN");
        } else if (errCode == 1008611) {
            Log.i(TAG, "code：" + errCode + "，reason：不支持的设备厂商");
        } else if (errCode == 1008612) {
            Log.i(TAG, "code：" + errCode + "，reason：不支持的设备");
        } else if (errCode == 1008613) {
            Log.i(TAG, "code：" + errCode + "，reason：加载配置文件出错");
        } else if (errCode == 1008614) {
            Log.i(TAG, "code：" + errCode + "，reason：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (errCode == 1008615) {
            Log.i(TAG, "code：" + errCode + "，reason：反射调用出错");
        } else {
            Log.i(TAG, "code：" + -1 + "，reason：未知");
        }
    }

    // 设备标识符监听器
    public interface OnDeviceIdsListener {
        // 设备标识符
        void OnDeviceIds(String oaid, String vaid, String aaid);
    }
}
