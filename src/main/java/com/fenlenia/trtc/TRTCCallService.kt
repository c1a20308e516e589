/*
 * A started service with no binding. A stop-action intent takes it out of the foreground and stops
 * it. Any other start command posts the low-importance, ongoing call notification and enters the
 * foreground.
 */
package com.fenlenia.trtc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * Keeps the app in the foreground during a call, so camera and microphone stay available in the
 * background. Stopped by a start command with the action "action_trtc_stop_service".
 */
class TRTCCallService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent also takes the else branch and enters the foreground.
        if (intent?.action == ACTION_STOP) {
            // true also removes the call notification.
            stopForeground(true)
            stopSelf()
        } else {
            // Every start reuses notification id 1001, so repeated starts replace the notification
            // instead of adding more.
            startForeground(NOTIFICATION_ID, createNotification())
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    private fun createNotification() = NotificationCompat.Builder(this, CHANNEL_ID).apply {
        // Notification channels exist only from Android O. Creating one again with the same id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "通话", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The app's own launcher icon and label fill the notification.
        setSmallIcon(applicationInfo.icon)
        setContentTitle(applicationInfo.loadLabel(packageManager))
        setContentText("通话中")
        setOngoing(true)
    }.build()

    companion object {
        private const val ACTION_STOP = "action_trtc_stop_service"
        private const val CHANNEL_ID = "trtc_call"
        private const val NOTIFICATION_ID = 1001
    }
}
