/*
 * Turns accelerometer readings into a device orientation of 0, 90, 180 or 270 and passes it to the
 * renderer helper. The owner calls onResume to register the listener and onPause to remove it, so
 * events arrive only between those calls. Each event picks the axis with the larger magnitude once
 * x or y passes 3.
 */
package com.selsano.www.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.faceunity.helper.FURendererHelper;

public class LiveSensorManager {

    private final SensorManager mSensorManager;
    private final FURendererHelper mFURendererHelper;

    public LiveSensorManager(Context context, FURendererHelper fuRendererHelper) {
        // getSystemService can return null, which is why both lifecycle methods check the manager
        // before using it.
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mFURendererHelper = fuRendererHelper;
    }

    public void onResume() {
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Registers the shared listener field, so onPause can remove it by the same reference.
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }


    public void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // When both x and y stay within 3 in magnitude, for example with the device lying
                // flat and gravity on z, no call is made and the last orientation stays.
                if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                    // Example: x = -8 and y = 2 gives 180, and x = 1 and y = 9 gives 90; when the
                    // magnitudes are equal the y branch is taken.
                    if (Math.abs(x) > Math.abs(y)) {
                        if (x > 0) {
                            mFURendererHelper.setDeviceOrientation(0);
                        } else {
                            mFURendererHelper.setDeviceOrientation(180);
                        }
                        LogUtils.debug("onSensorChangedx", "onSensorChanged: " + x);
                    } else {
                        if (y > 0) {
                            mFURendererHelper.setDeviceOrientation(90);
                        } else {
                            mFURendererHelper.setDeviceOrientation(270);
                        }
                        LogUtils.debug("onSensorChangedy", "onSensorChanged: " + y);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
}
