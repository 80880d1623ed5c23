/*
 * Posts Android notifications for chat messages, audio/video calls and random video invitations,
 * triggered both by direct interface calls and by LiveEventBus events it subscribes to when built.
 * A message that names a sender first fetches that sender's profile over the web API and loads the
 * avatar through Glide, then sets the text and posts; a message without a sender is posted at once
 * with a fixed id. Chat notifications share one map from sender id to a pair of notify id and
 * message count, so repeat messages from one sender replace the same notification and show a
 * running count until a "key_clear_notify" event empties the map. It also creates the three
 * channels on Android O and later, checks whether a channel is enabled, and opens the system
 * notification settings.
 */
package com.velrilia.ll.support

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.velrilia.ll.receiver.NotificationBroadcastReceiver
import com.velrilia.ll.view.activity.common.MainActivity_
import com.velrilia.ll.view.popup.NotifyPopup
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.NotificationEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.support.IOssSupport

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

@EBean(scope = EBean.Scope.Singleton)
open class NotificationSupportImpl(private val context: Context) : INotificationSupport {

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var loginService: ILoginSupport

    //通知管理器
    private var manager: NotificationManager? = null

    //通知栏消息id; per-sender ids start above the fixed notify ids
    private var notificationId: Int = RANDOM_VIDEO_NOTIFY_ID
    /**
     * Keyed by sender id; first is the notify id given to that sender, second is how many chat
     * messages from them have arrived since the last clear.
     */
    private val targetIdList by lazy { mutableMapOf<String?, Pair<Int, Int>>() }

    /**
     * Ids 1 to 3 are fixed slots; id 3 also makes sendNotification launch the main screen instead
     * of using the broadcast receiver.
     */
    companion object {
        const val MSG_NOTIFY_ID = 1
        const val MEDIA_NOTIFY_ID = 2
        const val RANDOM_VIDEO_NOTIFY_ID = 3
        private val logger = Logger.getLogger(NotificationSupportImpl::class.java)
    }

    /**
     * Injection runs before the bus subscriptions, so webApi, ossService and loginService are set
     * before any event can reach msg or media.
     */
    init {
        ComponentUtils.inject(this, context)
        initNotification()

        // After a clear, each sender's next message takes a fresh id from the counter and its
        // count starts again at one.
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_clear_notify", Boolean::class.java).observeForever { targetIdList.clear() }

        // 未读消息
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_unread_msg_notify", NotificationEntity::class.java).observeForever {
            msg(it)
        }

        // 音视频消息
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_unread_media_notify", NotificationEntity::class.java).observeForever {
            media(it)
        }
    }

    /**
     * 创建通知通道
     * @param channelId String
     * @param channelName String
     * @param importance Int
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.setShowBadge(true)
        channel.enableVibration(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Posts nothing when the profile request fails or returns an unsuccessful response; the
     * notification is built only inside the avatar callbacks.
     */
    private fun getUserInfo(channelId: String, notification: NotificationEntity) {
        if (notification.targetId.isNullOrEmpty()) return
        webApi.requestClientInfo(loginService.token, notification.targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        // A null avatar is passed on as an empty string.
                        val url = ossService.signImageUrl(response.data.avatar ?: "")
                        loginService.setTargetUser(response.data)
                        // The notification is sent once the avatar bitmap loads; if the load fails,
                        // it is sent with the app logo instead.
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .transform(GlideRoundTransform(context, 20))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Trace for a chat message from sender "A" with the counter at
                                    // 3: saveNotifyInfo makes it 4 and stores A to (4, 1), so id
                                    // is 4 and no count is shown. A second message stores A to (4,
                                    // 2), still id 4, and the text becomes "[2条]" followed by the
                                    // nickname and content, which replaces the first notification.
                                    var id = MSG_NOTIFY_ID
                                    if (channelId == "media") {
                                        id = MEDIA_NOTIFY_ID
                                    }
                                    if (channelId == "msg") {
                                        id = MSG_NOTIFY_ID
                                        saveNotifyInfo(notification)

                                        id = targetIdList[notification.targetId]?.first ?: id
                                        // In the chat channel the nickname is added only when
                                        // contentType is 0; in any other channel it is always
                                        // added. The passed entity itself is changed.
                                        if (notification.contentType == 0) {
                                            notification.content =
                                                response.data.nickname + notification.content
                                        }
                                        val size =
                                            targetIdList[notification.targetId]?.second ?: 1
                                        if (size > 1) {
                                            notification.content =
                                                "[" + size + "条]" + notification.content
                                        }
                                    } else {
                                        notification.content =
                                            response.data.nickname + notification.content
                                    }
                                    sendNotification(notification, id, channelId, resource)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    // The logo fallback goes through the same path, so the
                                    // sender's count still rises when the avatar fails.
                                    onResourceReady(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_app_logo), null)
                                }
                            })
                    }
                }

                // These overrides only call BaseObserver.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })

    }

    /**
     * Locks on this instance so that counter and map updates stay paired.
     */
    private fun saveNotifyInfo(notification: NotificationEntity) {
        synchronized(this) {
            // The counter advances on every call, even when the sender already has an id, so ids
            // handed to new senders skip numbers; they start at 4, above RANDOM_VIDEO_NOTIFY_ID.
            notificationId++
            val pair = targetIdList[notification.targetId] ?: Pair(notificationId, 0)
            targetIdList[notification.targetId] = Pair(pair.first, pair.second + 1)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun sendNotification(
        notification: NotificationEntity,
        code: Int,
        channelId: String,
        bitmap: Bitmap?
    ) {

        // For id 3 the main activity is started as soon as the notification is posted, and the
        // same intent also becomes the tap action, with request code 0.
        val pi: PendingIntent = if (code == RANDOM_VIDEO_NOTIFY_ID) {
            val intent = Intent(context, MainActivity_::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            // Tapping any other notification sends a broadcast to the receiver with the sender id
            // and notify id.
            val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            intent.putExtra("targetId", notification.targetId)
            intent.putExtra("notifyId", code)
            // The request code is the notify id, so each sender's notification keeps its own extras.
            PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The second setPriority call overrides the first, so the posted priority is HIGH.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_app_logo)
            .setContentTitle(notification.title)
            .setContentText(notification.content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pi)

        if (null != bitmap) {
            builder.setLargeIcon(bitmap)
        }

        val notice = NotificationManagerCompat.from(context)

        // Posting with an id already shown replaces that notification, so every chat message
        // without a sender shares id 1 and every media one shares id 2.
        notice.notify(code, builder.build())
    }

    /**
     * Posted with no large icon.
     */
    override fun randomVideoMsg(notification: NotificationEntity) {
        sendNotification(notification, RANDOM_VIDEO_NOTIFY_ID, "random_video_msg", null)
    }

    /**
     * A blank sender id counts as none, so the message is posted with id 1 and without a profile
     * lookup.
     */
    override fun msg(notification: NotificationEntity) {
        if (notification.targetId.isNullOrBlank()) {
            sendNotification(notification, MSG_NOTIFY_ID, "msg", null)
        } else {
            getUserInfo("msg", notification)
        }
    }

    override fun media(notification: NotificationEntity) {
        if (notification.targetId.isNullOrBlank()) {
            sendNotification(notification, MEDIA_NOTIFY_ID, "media", null)
        } else {
            getUserInfo("media", notification)
        }
    }

    /**
     * Stores the manager for checkNotificationsChannelEnabled; channels exist only on Android O
     * and later.
     */
    override fun initNotification() {
        manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建消息通知通道
            createNotificationChannel("msg", "普通消息", NotificationManager.IMPORTANCE_DEFAULT)
            //创建媒体通知通道
            createNotificationChannel("media", "音视频", NotificationManager.IMPORTANCE_DEFAULT)

            createNotificationChannel(
                "random_video_msg",
                "随机视频",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun checkNotificationsChannelEnabled(channelId: String): Boolean {
        // Returns false when the manager is missing or the app's notifications are off. On O and
        // later it returns true only if the channel's importance is HIGH or above; the channels
        // are created with DEFAULT importance, so this stays false until the user raises it. Below
        // O it returns true.
        return if (manager == null) {
            false
        } else {
            val notification = NotificationManagerCompat.from(context)
            val isEnabled = notification.areNotificationsEnabled()
            val isOpened: Boolean

            if (!isEnabled) {
                return false
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    isOpened =
                        manager!!.getNotificationChannel(channelId).importance >= NotificationManager.IMPORTANCE_HIGH
                } else {
                    return true
                }
                return isOpened
            }

        }
    }

    override fun openNotificationsChannelSettings(
        context: Context,
        channelId: String,
        type: Int
    ) {
        // Any exception here falls back to the app's details screen in system settings.
        try {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", channelId)
                    context.startActivity(intent)
                }
                else -> {
                    // On O and later a rapid repeat click is ignored. Type 1 opens settings
                    // directly; any other type first shows NotifyPopup, and settings open only
                    // when its callback gets true.
                    if (AppUtils.isRapidClick()) return

                    if (type == 1) {
                        openSettings(context, channelId, type)
                    } else {
                        com.lxj.xpopup.XPopup.Builder(context)
                            .asCustom(NotifyPopup(context) {
                                if (it) {
                                    openSettings(context, channelId, type)
                                }
                            })
                            .show()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        }

    }

    private fun openSettings(context: Context, channelId: String, type: Int) {
        val intent = Intent()

        // Type 1 always opens the app-level page. Otherwise the channel page is used while the
        // app's notifications are on, and the app-level page when they are off.
        when {
            type == 1 -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }
            NotificationManagerCompat.from(context).areNotificationsEnabled() -> {
                intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            }
            else -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }
        }


        // Both extras are added whichever page is chosen.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        context.startActivity(intent)
    }
}
