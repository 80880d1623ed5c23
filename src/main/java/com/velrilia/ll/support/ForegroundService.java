/*
 * Runs as a started service that moves itself to the foreground with a persistent notification.
 * Each onStartCommand picks the tap target from the stored user_info string and builds the
 * notification, registering a channel first on Android 8.0 and later. It then posts the
 * notification through startForeground under a fixed ID, so repeated starts replace the same
 * notification. onDestroy takes the service out of the foreground again, and binding is refused.
 */
package com.velrilia.ll.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPStaticUtils;
import com.velrilia.ll.view.activity.common.MainActivity_;
import com.velrilia.ll.view.activity.login.LoginNewActivity_;

import io.rong.callkit.R;

public class ForegroundService extends Service {
    private static final String TAG = ForegroundService.class.getSimpleName();
    /**
     * Fixed notification ID for startForeground; because each start uses the same value, later
     * starts update one notification instead of adding new ones.
     */
    private static final int NOTIFICATION_FLAG = 17;
    private static final String CHANNEL_ONE_ID = "MI_LIAO";
    private static final String CHANNEL_ONE_NAME = "pridedex";

    public ForegroundService() {
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // Binding always throws, so clients must start this service rather than bind to it.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true takes the service out of the foreground and also removes its notification.
        stopForeground(true);
        Log.d(TAG, "onDestroy");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent it = new Intent();
        // A missing or empty saved user_info string sends the tap to the login screen; any stored
        // value sends it to the main screen.
        if (TextUtils.isEmpty(SPStaticUtils.getString("user_info"))) {
            it.setClass(this,LoginNewActivity_.class);
        }else {
            it.setClass(this, MainActivity_.class);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, it, 0);
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        // Notification channels exist only from API 26; there the builder must name a channel, and
        // creating the same channel ID again reuses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ONE_ID);
        }
        builder.setContentIntent(pendingIntent).setContentTitle("\"" + getString(org.litepal.R.string.app_name) + "\"正在运行")
                .setSmallIcon(io.rong.callkit.R.mipmap.ic_app_logo).setContentText("点击即可进入主页").setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis()).setShowWhen(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH);//该优先级在8.0不生效，8.0以下生效
        Notification notification = builder.build();
        // Assigning defaults here replaces the vibrate default set on the builder, leaving sound
        // only.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        startForeground(NOTIFICATION_FLAG, notification);
        Log.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }
}
