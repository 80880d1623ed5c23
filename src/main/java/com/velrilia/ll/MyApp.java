/*
 * Sets up the application process at startup, filling shared singletons that the rest of the app
 * reads later through MyApp.instance and its getters. In onCreate, init registers a login-success
 * listener in every process, but only when the current process name equals the package name does
 * it build the component, logging, storage folders, route table, video player, event bus, IM kit,
 * database and HTTP cache. UMConfigure and push pre-init run in every process. The class also
 * tracks activities through lifecycle callbacks and supplies CameraX with its configuration.
 * initOtherSdk is public and must be called from elsewhere to start device-id and channel-specific
 * conversion tracking.
 */
package com.velrilia.ll;

import deviceid.DeviceIdUtils;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import logging.AppLog;

import login.LoginSuccessHandler;

import prefs.ClientPref_;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.destinytech.base_library.BaseApp;
import com.velrilia.ll.im.BlackScreenNotify;
import com.velrilia.ll.im.ChatReminderMessage;
import com.velrilia.ll.im.EmptyLayoutNotify;
import com.velrilia.ll.im.FacelessDialogNotify;
import com.velrilia.ll.im.FacelessToastNotify;
import com.velrilia.ll.im.GiftCustomMessage;
import com.velrilia.ll.im.GiftPlayNotify;
import com.velrilia.ll.im.HangoutCountDownNotify;
import com.velrilia.ll.im.InteractiveMessageNotify;
import com.velrilia.ll.im.InteractiveReceiveMessageNotify;
import com.velrilia.ll.im.LookHomePageNotify;
import com.velrilia.ll.im.LookedMeUnreadNotify;
import com.velrilia.ll.im.MissedVideoMsgRequest;
import com.velrilia.ll.im.NameAuthenticationNotify;
import com.velrilia.ll.im.NewBeLookedNotify;
import com.velrilia.ll.im.OnlineRemindMessage;
import com.velrilia.ll.im.RandomCallVideoReceiveMessage;
import com.velrilia.ll.im.RandomMatchVideoMessage;
import com.velrilia.ll.im.RechargeNotify;
import com.velrilia.ll.im.RechargeRewardDiamondNotify;
import com.velrilia.ll.im.RechargeRewardFreeMsgCardNotify;
import com.velrilia.ll.im.RechargeRewardFreeVideoCardNotify;
import com.velrilia.ll.im.RegisterRewardDiamondNotify;
import com.velrilia.ll.im.RegisterRewardFreeMsgCardNotify;
import com.velrilia.ll.im.RegisterRewardFreeVideoCardNotify;
import com.velrilia.ll.im.RemainNotEnoughNotify;
import com.velrilia.ll.im.RemindMessage;
import com.velrilia.ll.im.TaskRedBagNotify;
import com.velrilia.ll.im.ValentinesDayNotify;
import com.velrilia.ll.im.VideoEvaluateNotify;
import com.velrilia.ll.im.ViolationNotify;
import com.velrilia.ll.im.VirtualMessageNotify;
import com.velrilia.ll.im.WeakRelationshipReminder;
import com.velrilia.ll.im.provider.ChatReminderProvider;
import com.velrilia.ll.im.provider.CustomGiftProvider;
import com.velrilia.ll.im.provider.CustomMessageRemindProvider;
import com.velrilia.ll.im.provider.EmptyLayoutProvider;
import com.velrilia.ll.im.provider.GiftNotificationProvider;
import com.velrilia.ll.im.provider.InteractiveReceiveMessageProvider;
import com.velrilia.ll.im.provider.MissedVideoMsgProvider;
import com.velrilia.ll.im.provider.MomentCommentProvider;
import com.velrilia.ll.im.provider.NameAuthProvider;
import com.velrilia.ll.im.provider.UserOnlineRemindProvider;
import com.velrilia.ll.im.provider.VisitTheDetailsPageProvider;
import com.velrilia.ll.interceptor.RouthInterceptor;
import com.velrilia.ll.manager.ConfigManager;
import com.velrilia.ll.manager.PushManger;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.ServiceModule;
import com.velrilia.ll.module.WebApiModule;
import com.velrilia.ll.receiver.RongInterceptor;
import com.velrilia.ll.utils.AppComponent;
import com.velrilia.ll.utils.AppComponentImpl;
import com.velrilia.ll.view.activity.common.AlbumActivity_;
import com.velrilia.ll.view.activity.common.BusyVideoActivity_;
import com.velrilia.ll.view.activity.common.MainActivity_;
import com.velrilia.ll.view.activity.common.OnlineActivity_;
import com.velrilia.ll.view.activity.common.RandomMatchActivity_;
import com.velrilia.ll.view.activity.common.ReportActivity_;
import com.velrilia.ll.view.activity.common.SplashActivity_;
import com.velrilia.ll.view.activity.common.VideoPlayActivity_;
import com.velrilia.ll.view.activity.common.VoiceSignatureActivity_;
import com.velrilia.ll.view.activity.common.WebviewActivity_;
import com.velrilia.ll.view.activity.home.AudioChatActivity_;
import com.velrilia.ll.view.activity.home.DelistingDateDetialActivity_;
import com.velrilia.ll.view.activity.home.DelistingStoryActivity_;
import com.velrilia.ll.view.activity.home.FateMatchingActivity_;
import com.velrilia.ll.view.activity.home.FreeGoldCoinsActivity_;
import com.velrilia.ll.view.activity.home.PersonalNewDetailActivity_;
import com.velrilia.ll.view.activity.home.PublishSearchActivity_;
import com.velrilia.ll.view.activity.home.VideoChatActivity_;
import com.velrilia.ll.view.activity.home.ZhengHunActivity_;
import com.velrilia.ll.view.activity.login.LoginNewActivity_;
import com.velrilia.ll.view.activity.login.LoginPhoneActivity_;
import com.velrilia.ll.view.activity.message.CheckedMeActivity_;
import com.velrilia.ll.view.activity.message.ConversationActivity_;
import com.velrilia.ll.view.activity.message.ConversationListActivity;
import com.velrilia.ll.view.activity.message.LikeActivity_;
import com.velrilia.ll.view.activity.message.MineFansActivity_;
import com.velrilia.ll.view.activity.message.MineFollowActivity_;
import com.velrilia.ll.view.activity.mine.AccountSecurityActivity_;
import com.velrilia.ll.view.activity.mine.AlipayAuthenticationActivity_;
import com.velrilia.ll.view.activity.mine.AudioActivity_;
import com.velrilia.ll.view.activity.mine.BankCardSettingsActivity_;
import com.velrilia.ll.view.activity.mine.BindPhoneActivity_;
import com.velrilia.ll.view.activity.mine.ChargeListActivity_;
import com.velrilia.ll.view.activity.mine.ChargeSettingActivity_;
import com.velrilia.ll.view.activity.mine.CommonPhrasesActivity_;
import com.velrilia.ll.view.activity.mine.CommonSettingsActivity_;
import com.velrilia.ll.view.activity.mine.CouponActivity_;
import com.velrilia.ll.view.activity.mine.DatingSignatureActivity_;
import com.velrilia.ll.view.activity.mine.DislikeListActivity_;
import com.velrilia.ll.view.activity.mine.EditUserInformationActivity_;
import com.velrilia.ll.view.activity.mine.ExchangeActivity_;
import com.velrilia.ll.view.activity.mine.ExchangeRecordListActivity_;
import com.velrilia.ll.view.activity.mine.ExpendDetailActivity_;
import com.velrilia.ll.view.activity.mine.ExpendListActivity_;
import com.velrilia.ll.view.activity.mine.GreetingActivity_;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivity_;
import com.velrilia.ll.view.activity.mine.IncomeAndExpenditureDetails_;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity_;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailSettledActivity_;
import com.velrilia.ll.view.activity.mine.IncreasePhrasesActivity_;
import com.velrilia.ll.view.activity.mine.InfoEntryActivity_;
import com.velrilia.ll.view.activity.mine.MessageNotificationActivity_;
import com.velrilia.ll.view.activity.mine.MyCertificationActivity_;
import com.velrilia.ll.view.activity.mine.MyIncomeActivity_;
import com.velrilia.ll.view.activity.mine.NewMessageNotificationActivity_;
import com.velrilia.ll.view.activity.mine.PrivacySetActivity_;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationActivity_;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationAgainActivity_;
import com.velrilia.ll.view.activity.mine.RechargeActivity_;
import com.velrilia.ll.view.activity.mine.RevenueDetailsActivity_;
import com.velrilia.ll.view.activity.mine.SetAudioActivity_;
import com.velrilia.ll.view.activity.mine.SetWechatActivity_;
import com.velrilia.ll.view.activity.mine.SettingActivity_;
import com.velrilia.ll.view.activity.mine.SettingContactUsActivity_;
import com.velrilia.ll.view.activity.mine.ShortVideoActivity_;
import com.velrilia.ll.view.activity.mine.SystemMessageActivity_;
import com.velrilia.ll.view.activity.mine.TargetMomentActivity_;
import com.velrilia.ll.view.activity.mine.TimeToReceiveMessageSettingsActivity_;
import com.velrilia.ll.view.activity.mine.WechatNumberActivity_;
import com.velrilia.ll.view.activity.mine.WithdrawActivity_;
import com.velrilia.ll.view.activity.moment.MomentActivity_;
import com.velrilia.ll.view.activity.moment.MomentPostActivity_;
import com.velrilia.ll.view.fragment.common.ChargeListFragment_;
import com.velrilia.ll.view.fragment.common.ExpendListFragment_;
import com.velrilia.ll.view.fragment.common.NewFriendFragment_;
import com.velrilia.ll.view.fragment.find.FindFragment_;
import com.velrilia.ll.view.fragment.find.HomeFindFragment_;
import com.velrilia.ll.view.fragment.home.HomeFragment_;
import com.velrilia.ll.view.fragment.home.HomeRecommendFragment_;
import com.velrilia.ll.view.fragment.message.BothLikeFragment_;
import com.velrilia.ll.view.fragment.message.CallRecordAllFragment_;
import com.velrilia.ll.view.fragment.message.CheckedMeFragment_;
import com.velrilia.ll.view.fragment.message.CloseFriendsFragment_;
import com.velrilia.ll.view.fragment.message.HomeMessageFragment_;
import com.velrilia.ll.view.fragment.message.LikeMeFragment_;
import com.velrilia.ll.view.fragment.message.MessageFragment_;
import com.velrilia.ll.view.fragment.message.MineLikeFragment_;
import com.velrilia.ll.view.fragment.mine.MineFragment_;
import com.velrilia.ll.view.fragment.moment.MomentFragment_;
import com.velrilia.ll.view.widget.VideoPlaysActivity_;
import com.luck.picture.lib.PicturePreviewActivity;
import com.pridedex.base.manager.RouterManagerImpl;
import com.pridedex.base.mvp.ActivityCollector;
import com.pridedex.base.mvp.BaseApplication;
import com.pridedex.base.utils.AppConfigUtils;
import com.pridedex.base.utils.ImageLoader;
import com.pridedex.base.utils.PermissionUtils;
import com.pridedex.interfaces.TheConstants;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.umeng.commonsdk.UMConfigure;
import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.utils.PlayerFactoryUtils;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.player.VideoViewManager;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.common.RLog;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.litepal.LitePal;

@EApplication
public class MyApp extends BaseApp implements Application.ActivityLifecycleCallbacks, CameraXConfig.Provider {

    /**
     * Static handle to the running application, assigned in onCreate before init runs, so code
     * reached during init can already use it; it is null before onCreate.
     */
    public static MyApp instance;
    /**
     * Static so it can be shared by all code here; initLog reassigns it after log4j is configured.
     */
    private static Logger logger = Logger.getLogger(MyApp.class);
    /**
     * Configuration bean filled in by AndroidAnnotations; its path methods (rootPath,
     * staticCachePath, dynamicCachePath, logFile) supply every folder and file this class creates.
     */
    @Bean
    ConfigManager configService;
    /**
     * Injected preferences, handed out through getPrefers.
     */
    @Pref
    AppPrefs prefers;
    @Pref
    ClientPref_ clientPref;
    /**
     * Dependency graph built either eagerly by initComponent in the main process or lazily by
     * component() elsewhere.
     */
    private AppComponent component;
    /**
     * Route table holder; it stays null in any process where initRouter does not run, so
     * getRouterService returns null there.
     */
    private IRouterManager routerService;

    @Override
    public void onCreate() {
        // Base setup must finish before instance is published and init starts, since init relies
        // on the base application state.
        super.onCreate();
        instance = this;
        init();
    }


    /**
     * Finds this process's name by matching its pid against the list of running processes from
     * ActivityManager. Example: a main process with pid 1234 returns the package name, while a
     * separate service process returns its own suffixed name.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Linear scan; the first entry whose pid matches ends the loop.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        // Reached when no entry matches; init then compares null with the package name, which is
        // false, so main-process setup is skipped.
        return null;
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Lazily builds the component on first request, so callers in processes that skipped
     * initComponent still get a working graph. The null check is not synchronized, so concurrent
     * first calls could each build one.
     */
    @Override
    public AppComponent component() {
        if (component == null) {
            //初始化
            component = AppComponentImpl.newBuilder()
                    .presenterModule(new PresenterModule())
                    .serviceModule(new ServiceModule(this))
                    .webApiModule(new WebApiModule(this))
                    .build();
        }
        return component;
    }

    /**
     * Builds the same graph as component() but always replaces the current one; in the main
     * process it runs early in init, so later component() calls return this instance.
     */
    private void initComponent() {
        //初始化
        component = AppComponentImpl.newBuilder()
                .presenterModule(new PresenterModule())
                .serviceModule(new ServiceModule(this))
                .webApiModule(new WebApiModule(this))
                .build();
    }

    /**
     * 初始化一些逻辑
     */
    public void init() {
        // Registered before the process check, so this forever-observer exists in every process
        // and is never removed. Each String posted on "key_login_success" triggers the handler
        // once, provided LoginSuccessHandler has an instance and reports ready.
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_login_success", String.class).observeForever(new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                try {
                    // getInstance is called up to three times; the null check and isReady guard
                    // keep handle from running on an unprepared handler.
                    if (LoginSuccessHandler.getInstance() != null&&LoginSuccessHandler.getInstance().isReady()){
                        LoginSuccessHandler.getInstance().handle();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // Main-process guard: the package name is the default process name, so services running in
        // other processes skip all of this heavy setup. initUMeng below sits outside the guard and
        // runs in every process.
        if (TextUtils.equals(getCurrentProcessName(this), getPackageName())) {
            BaseApplication.isAlreadyInitFace();
            // Logging comes first so the loggers used by later steps write to the configured file.
            initLog();
            // Built before the router and IM setup, which run later and may need services from the
            // graph.
            initComponent();
            // Creates the storage folders, including the dynamic cache folder that the HTTP cache
            // below is placed under.
            initLocalConfig();
            // Fills routerService; getRouterService returns null until this has run.
            initRouter();
            initVideo();
            // Sets bus-wide behaviour after the login observer above was already registered.
            initLiveEventBus();
            initIMClient();
            // Starts database setup on a background thread; onCreate does not wait for it.
            initLitePal();
            // Installs a shared HTTP response cache of 128 * 1024 * 1024 = 134,217,728 bytes (128
            // MiB) in the "http" subfolder of the dynamic cache path. An IOException only prints a
            // stack trace, and startup continues without the cache.
            try {
                //开启http的缓存
                HttpResponseCache.install(new File(configService.dynamicCachePath(), "http"), 128 * 1024 * 1024);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //浏览大图库配置
            com.previewlibrary.ZoomMediaLoader.getInstance().init(new ImageLoader());
            // Only the main process tracks activities, so ActivityCollector stays empty in other
            // processes.
            registerActivityLifecycleCallbacks(this);

        }
        //友盟初始化
        initUMeng();
    }
    /**
     * Runs LitePal.initialize on a new unnamed thread with the application context, so database
     * setup does not delay startup; anything touching the database early may run before it
     * finishes.
     */
    private void initLitePal() { new Thread(new Runnable() {
        @Override
        public void run() {
            LitePal.initialize( getApplicationContext());
        }
    }).start();
    }
    /**
     * Configures LiveEventBus globally: autoClear(false) keeps a channel's state after its last
     * observer leaves, lifecycleObserverAlwaysActive(true) delivers to lifecycle observers even
     * when their owner is not in the active state, and the bus's own logging is turned off.
     */
    private void initLiveEventBus() {
        logger.info("initLiveEventBus");
        com.jeremyliao.liveeventbus.LiveEventBus.config().autoClear(false).lifecycleObserverAlwaysActive(true).enableLogger(false);
    }

    /**
     * Exposes the injected ConfigManager through its IConfigManager interface.
     */
    public IConfigManager getConfigService() {
        return configService;
    }

    public IRouterManager getRouterService() {
        return routerService;
    }

    public void initFaceunity() {

    }

    /**
     * Folder creation only happens when write-external-storage permission is already granted;
     * without it nothing is created and later file users must cope with missing folders.
     */
    private void initLocalConfig() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //创建根目录
            File rootPath = new File(configService.rootPath());
            // Each folder is created with mkdirs so missing parents are made too; the boolean
            // result is ignored, so a failed creation passes silently.
            if (!rootPath.exists()) {
                rootPath.mkdirs();
            }
            //创建静态缓存目录
            File staticCache = new File(configService.staticCachePath());
            if (!staticCache.exists()) {
                staticCache.mkdirs();
            }
            //创建动态缓存目录
            File dynamicCache = new File(configService.dynamicCachePath());
            if (!dynamicCache.exists()) {
                dynamicCache.mkdirs();
            }

        }
    }

    /**
     * 初始化路由
     */
    private void initRouter() {
        // A new RouterManagerImpl replaces any previous table; every registration below maps a
        // string path to an activity or fragment class.
        routerService = new RouterManagerImpl(this);
        // Paths are used exactly as written, some with a leading slash and some without, so
        // callers must use the same form.
        routerService.registerRouter("ui/home/video_chat", VideoChatActivity_.class);
        routerService.registerRouter("ui/home/audio_chat", AudioChatActivity_.class);
        routerService.registerRouter("ui/mine/set_audio", SetAudioActivity_.class);
        routerService.registerRouter("/ui/common/welcome", SplashActivity_.class);
        routerService.registerRouter("/ui/common/main", MainActivity_.class);
        routerService.registerRouter("/ui/common/setting", SettingActivity_.class);
        routerService.registerRouter("/ui/common/account_security", AccountSecurityActivity_.class);
        routerService.registerRouter("/ui/charge/setting", ChargeSettingActivity_.class);
        routerService.registerRouter("/ui/webview", WebviewActivity_.class);
        routerService.registerRouter("/ui/login/code", LoginNewActivity_.class);
        routerService.registerRouter("/ui/login/phone", LoginPhoneActivity_.class);
        routerService.registerRouter("ui/charge/main", RechargeActivity_.class);
        routerService.registerRouter("ui/charge/list", ChargeListActivity_.class);
        routerService.registerRouter("ui/expend/list", ExpendListActivity_.class);
        routerService.registerRouter("ui/personal/detail", PersonalNewDetailActivity_.class);
        routerService.registerRouter("ui/income/list", MyIncomeActivity_.class);
        routerService.registerRouter("ui/income/list/detail", IncomeInfoDetailActivity_.class);
        routerService.registerRouter("ui/income/list/detail/settled", IncomeInfoDetailSettledActivity_.class);
        routerService.registerRouter("ui/charge/income_and_expenditure_details", IncomeAndExpenditureDetails_.class);
        routerService.registerRouter("/ui/info/entry", InfoEntryActivity_.class);
        routerService.registerRouter("ui/info/edit", EditUserInformationActivity_.class);
        routerService.registerRouter("ui/info/certify", MyCertificationActivity_.class);
        routerService.registerRouter("ui/idcard/certify", IDcardAuthenticationActivity_.class);
        routerService.registerRouter("ui/real/certify", RealPersonAuthenticationActivity_.class);
        routerService.registerRouter("ui/real/certify/again", RealPersonAuthenticationAgainActivity_.class);
        routerService.registerRouter("ui/alipay/certify", AlipayAuthenticationActivity_.class);
        routerService.registerRouter("ui/set/wechat", SetWechatActivity_.class);
        routerService.registerRouter("ui/set/wechat/code", WechatNumberActivity_.class);
        routerService.registerRouter("ui/mine/moment", MomentActivity_.class);
        routerService.registerRouter("ui/post/moment", MomentPostActivity_.class);
        routerService.registerRouter("ui/video/play", VideoPlayActivity_.class);
        routerService.registerRouter("ui/video/plays", VideoPlaysActivity_.class);
        routerService.registerRouter("ui/busy/video", BusyVideoActivity_.class);
        routerService.registerRouter("ui/album", AlbumActivity_.class);
        routerService.registerRouter("/ui/message/conversation", ConversationActivity_.class);
        routerService.registerRouter("ui/im/random", RandomMatchActivity_.class);

        // From here on fragments are registered alongside activities in the same table, keyed by
        // path just like activities.
        routerService.registerRouter("/ui/main/home", HomeFragment_.class);
        routerService.registerRouter("/ui/main/find", FindFragment_.class);
        routerService.registerRouter("/ui/main/home/find_user", HomeFindFragment_.class);
        routerService.registerRouter("/ui/main/message", MessageFragment_.class);
        routerService.registerRouter("/ui/main/msgfri", HomeMessageFragment_.class);
        routerService.registerRouter("/ui/main/plaza", MomentFragment_.class);
        routerService.registerRouter("/ui/main/mine", MineFragment_.class);
        routerService.registerRouter("/ui/main/call_log", CallRecordAllFragment_.class);
        routerService.registerRouter("/ui/main/interact", CloseFriendsFragment_.class);
        routerService.registerRouter("/ui/main/friend/new", NewFriendFragment_.class);
        routerService.registerRouter("/ui/charge/list_f",ChargeListFragment_.class);
        routerService.registerRouter("/ui/expend/list_f",ExpendListFragment_.class);
        routerService.registerRouter("ui/recommend/list",HomeRecommendFragment_.class);
        routerService.registerRouter("/ui/both_like/list_f",BothLikeFragment_.class);
        routerService.registerRouter("/ui/like_me/list_f",LikeMeFragment_.class);
        routerService.registerRouter("/ui/i_like/list_f",MineLikeFragment_.class);
        routerService.registerRouter("/ui/looked_me/list_f", CheckedMeFragment_.class);
        routerService.registerRouter("ui/short_video", ShortVideoActivity_.class);
        routerService.registerRouter("ui/im/list", ConversationListActivity.class);
        routerService.registerRouter("ui/list/like", LikeActivity_.class);
        routerService.registerRouter("ui/list/checked_me", CheckedMeActivity_.class);
        routerService.registerRouter("ui/list/mine_follower", MineFollowActivity_.class);
        routerService.registerRouter("ui/list/mine_fabs", MineFansActivity_.class);
        routerService.registerRouter("ui/list/zhenghun", ZhengHunActivity_.class);
        routerService.registerRouter("ui/list/publishzhenghun", PublishSearchActivity_.class);
        routerService.registerRouter("ui/list/messagezhenghun", MessageNotificationActivity_.class);
        routerService.registerRouter("ui/list/freegoldcoins", FreeGoldCoinsActivity_.class);
        routerService.registerRouter("ui/list/delistingstor", DelistingStoryActivity_.class);
        routerService.registerRouter("ui/list/delistingstordetial", DelistingDateDetialActivity_.class);
        routerService.registerRouter("ui/list/common_phrases", CommonPhrasesActivity_.class);
        routerService.registerRouter("ui/list/increase_phrases", IncreasePhrasesActivity_.class);
        routerService.registerRouter("ui/list/fate_matching", FateMatchingActivity_.class);
        routerService.registerRouter("ui/withdraw/bankcard", BankCardSettingsActivity_.class);
        routerService.registerRouter("/ui/message/system", SystemMessageActivity_.class);
        routerService.registerRouter("/ui/black/list", DislikeListActivity_.class);
        routerService.registerRouter("ui/audio/record", AudioActivity_.class);
        routerService.registerRouter("ui/greeting/record", GreetingActivity_.class);
        routerService.registerRouter("ui/report/user", ReportActivity_.class);
        routerService.registerRouter("ui/common/set", CommonSettingsActivity_.class);
        routerService.registerRouter("ui/privacy/set", PrivacySetActivity_.class);
        routerService.registerRouter("ui/common/contact", SettingContactUsActivity_.class);
        routerService.registerRouter("ui/expend/detail", ExpendDetailActivity_.class);
        routerService.registerRouter("ui/coupon", CouponActivity_.class);
        routerService.registerRouter("ui/online", OnlineActivity_.class);
        routerService.registerRouter("ui/bind_phone", BindPhoneActivity_.class);
        routerService.registerRouter("ui/mine/withdrawal", WithdrawActivity_.class);
        routerService.registerRouter("ui/set/background_run", TimeToReceiveMessageSettingsActivity_.class);
        routerService.registerRouter("ui/set/new_message", NewMessageNotificationActivity_.class);

        routerService.registerRouter("ui/voice/signature", VoiceSignatureActivity_.class);
        routerService.registerRouter("ui/mine/autograph", DatingSignatureActivity_.class);

        routerService.registerRouter("ui/income/exchange_crystal", ExchangeActivity_.class);
        routerService.registerRouter("ui/earning/detail", RevenueDetailsActivity_.class);
        routerService.registerRouter("ui/income/exchange_crystal_list", ExchangeRecordListActivity_.class);

        // These paths point at activities already registered under other keys (follow, fans,
        // who-looked-me), so two route strings reach the same screen.
        routerService.registerRouter("ui/mine/follow", MineFollowActivity_.class);
        routerService.registerRouter("ui/mine/fans", MineFansActivity_.class);
        routerService.registerRouter("ui/mine/who_look_me", CheckedMeActivity_.class);
        routerService.registerRouter("ui/mine/target_plaza", TargetMomentActivity_.class);

        //注册路由拦截器
        routerService.registerInterceptor("/ui/common/main", 0, RouthInterceptor.class);

    }

    /**
     * 初始化友盟配置
     */
    private void initUMeng() {
        // Turns on UMConfigure's SDK logging, then hands the push pre-init to PushManger; both run
        // in every process because the caller is outside the main-process guard.
        UMConfigure.setLogEnabled(true);
        PushManger.preInit(this);
    }


    /**
     * Sends a launch event through BDConvert using the base class's application reference; it is
     * called after initDouyinSdk so the SDK is already set up.
     */
    public void startBDConvert() {
        //发送抖音启动事件
        BDConvert.INSTANCE.sendLaunchEvent(application);
    }

    /**
     * Not called from init, so other code must invoke it, typically once startup conditions are
     * met. Device-id setup always runs; conversion tracking only runs when the build channel is
     * "toutiao".
     */
    public void initOtherSdk() {
        initFaceunity();
        initOaidSDK();

        // Calling equals on the returned channel means getChannel must not return null here.
        if (AppConfigUtils.INSTANCE.getChannel().equals("toutiao")) {
            initDouyinSdk();
            startBDConvert();
        }
    }

    /**
     * 初始化抖音sdk
     */
    private void initDouyinSdk() {
        //初始化
        BDConvertConfig bdConvertConfig = new BDConvertConfig();
        // Configures BDConvert to send launch events automatically, log, track play sessions and
        // use OAID before passing the config to init.
        bdConvertConfig.setAutoSendLaunchEvent(true);
        bdConvertConfig.setEnableLog(true);
        bdConvertConfig.setPlaySessionEnable(true);
        bdConvertConfig.setEnableOAID(true);
        BDConvert.INSTANCE.init(application, bdConvertConfig);
    }

    /**
     * 初始化融云IM配置
     */
    private void initIMClient() {
        //注册推送
        RongPushClient.setPushConfig(new PushConfig.Builder().build());
        // The quick-reply provider ignores the conversation type and returns the same fifteen
        // fixed phrases, freshly built on every call.
        RongConfigCenter.featureConfig().enableQuickReply(new IQuickReplyProvider() {
            @Override
            public List<String> getPhraseList(Conversation.ConversationType conversationType) {
                List<String> list = new ArrayList<>();
                // Phrases appear to the user in this order.
                list.add("想脱单上怀怜，我俩要不聊一聊");
                list.add("冬天了，申请陪你过冬");
                list.add("日色还长，你我缓步踱");
                list.add("冬天要温度还是风度");
                list.add("先生我掐指一算，你五行缺我");
                list.add("最美的不是下雨天，是曾与你躲过的屋檐~");
                list.add("我会化作人间的风雨陪在你身边");
                list.add("若你一贫如洗，我愿做你最后的行李");
                list.add("世间所有的相遇，都是久别的重逢");
                list.add("我养你呀");
                list.add("只对你一人撒娇，做你一个人的女孩");
                list.add("在所有的选择里我都选你。");
                list.add("虽然你不能当饭吃，但是没有你我吃不下饭");
                list.add("我想对着你碎碎念，分享我的各种无关紧要的小事");
                list.add("这个冬天，你会来吗？");
                return list;

            }
        });
        //融云初始化
        RongIM.init(this, TheConstants.AppKey.RONG_IM, true);
        // Every custom message class the app exchanges must be listed here before the IM client
        // can parse it; registration runs after RongIM.init.
        List<Class<? extends MessageContent>> classList = new ArrayList<>();
        // Thirty-four types in total, the app's own notify classes plus the call library's
        // CallSTerminateMessage.
        classList.add(GiftPlayNotify.class);
        classList.add(GiftCustomMessage.class);
        classList.add(RechargeNotify.class);
        classList.add(BlackScreenNotify.class);
        classList.add(FacelessToastNotify.class);
        classList.add(FacelessDialogNotify.class);
        classList.add(RemainNotEnoughNotify.class);
        classList.add(HangoutCountDownNotify.class);
        classList.add(NameAuthenticationNotify.class);
        classList.add(LookHomePageNotify.class);
        classList.add(OnlineRemindMessage.class);
        classList.add(NewBeLookedNotify.class);
        classList.add(RemindMessage.class);
        classList.add(EmptyLayoutNotify.class);
        classList.add(ChatReminderMessage.class);
        classList.add(RegisterRewardDiamondNotify.class);
        classList.add(RechargeRewardDiamondNotify.class);
        classList.add(RegisterRewardFreeMsgCardNotify.class);
        classList.add(RechargeRewardFreeMsgCardNotify.class);
        classList.add(RegisterRewardFreeVideoCardNotify.class);
        classList.add(RechargeRewardFreeVideoCardNotify.class);
        classList.add(LookedMeUnreadNotify.class);
        classList.add(WeakRelationshipReminder.class);
        classList.add(InteractiveMessageNotify.class);
        classList.add(ViolationNotify.class);
        classList.add(InteractiveReceiveMessageNotify.class);
        classList.add(ValentinesDayNotify.class);
        classList.add(CallSTerminateMessage.class);
        classList.add(VirtualMessageNotify.class);
        classList.add(TaskRedBagNotify.class);
        classList.add(MissedVideoMsgRequest.class);
        classList.add(VideoEvaluateNotify.class);
        classList.add(RandomMatchVideoMessage.class);
        classList.add(RandomCallVideoReceiveMessage.class);
        //自定义消息
        RongIMClient.registerMessageType(classList);

        //会话界面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity_.class);


        //添加通知的provider
        RongConfigCenter.conversationConfig().addMessageProvider(new GiftNotificationProvider());
        //自定义礼物
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomGiftProvider());
        //自定义实名认证消息
        RongConfigCenter.conversationConfig().addMessageProvider(new NameAuthProvider());
        // Providers are added one per custom message family so the conversation screen knows how
        // to render them; eleven are added here, fewer than the registered types.
        RongConfigCenter.conversationConfig().addMessageProvider(new EmptyLayoutProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ChatReminderProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomMessageRemindProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new UserOnlineRemindProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new VisitTheDetailsPageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new MomentCommentProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new InteractiveReceiveMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new MissedVideoMsgProvider());

        //扩展功能
        RongExtensionManager.getInstance().setExtensionConfig(new DefaultExtensionConfig() {
            // Overrides the extension config so that every conversation type and target gets an
            // empty plugin list, leaving the input panel without plugins.
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
                // Logs under the picture-preview activity's tag each time the plugin list is
                // requested.
                RLog.d(PicturePreviewActivity.TAG, "getPluginModules");
                List<IPluginModule> pluginModules = new ArrayList<>();
                return pluginModules;
            }
        });

        //自定义图片加载
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            // Only conversation portraits are overridden; other image loads keep
            // GlideKitImageEngine's behaviour. For example, at screen density 3.0 the 10 dp radius
            // becomes about 30 pixels.
            @Override
            public void loadConversationPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, Message message) {

                // Conversation portraits get rounded corners of 10 units, converted by SizeUtils.dp2px
                // before being passed to RoundedCorners.
                Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(10.0F))))
                        .into(imageView);


            }
        });

        // The notification interceptor is set from a new background thread, so notifications
        // arriving right after startup may be handled before RongInterceptor is in place.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //set interceptor
                RongConfigCenter.notificationConfig().setInterceptor(new RongInterceptor());
            }
        }).start();


    }

    /**
     * 初始化日志
     *
     */
    @SuppressLint("SimpleDateFormat")
    private void initLog() {
        // The configurator is created unconditionally so that configure() below always runs, with
        // a file appender only when storage permission is granted.
        LogConfigurator logConfigurator = new LogConfigurator();
        // Without write permission, none of the file, path-history or appender settings are
        // applied.
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File file = new File(configService.logFile());
            File parentFile = file.getParentFile();
            // Parent folders are created first because createNewFile fails when its directory does
            // not exist.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // A failed createNewFile only prints a stack trace; configuration continues and the
            // appender may try to open the file later.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Keeps a two-entry history of log paths in SPStaticUtils. Example: on first run
            // log_path_1 is empty, so it becomes the current file; on the next run the old
            // log_path_1 moves to log_path_2 and log_path_1 is set to the current file again.
            if (!TextUtils.isEmpty(SPStaticUtils.getString("log_path_1"))) {
                SPStaticUtils.put("log_path_2", SPStaticUtils.getString("log_path_1"));
                SPStaticUtils.put("log_path_1", file.toString());
            } else {
                // First run, or log_path_1 was cleared: only the newest slot is filled.
                SPStaticUtils.put("log_path_1", file.toString());
            }
            //不使用logCat
            logConfigurator.setFileName(configService.logFile());
            // INFO and above go to the file only, since the Logcat appender is off; each event is
            // flushed immediately, and the file is capped at 1 * 1024 * 1024 = 1,048,576 bytes (1
            // MiB).
            logConfigurator.setRootLevel(Level.INFO);
            logConfigurator.setUseLogCatAppender(false);
            logConfigurator.setImmediateFlush(true);
            logConfigurator.setMaxFileSize(1 * 1024 * 1024);
            // Sets a separate INFO level for the "com.laixin" logger hierarchy.
            logConfigurator.setLevel("com.laixin", Level.INFO);
        }
        // Applies whichever settings were made; when permission was missing, that means the
        // configurator's own defaults.
        logConfigurator.configure();
        // Fetches the logger again so it is taken after log4j has been configured.
        logger = Logger.getLogger(MyApp.class);
    }

    /**
     * 初始化视频播放sdk
     */
    private void initVideo() {
        // Picks the player implementation through PlayerFactoryUtils with selector 3, then
        // installs it as the global player config, with playback allowed on mobile data.
        PlayerFactory factory = PlayerFactoryUtils.getPlayer(3);
        VideoViewManager.setConfig(VideoPlayerConfig.newBuilder()
                //设置是否可以在手机流量下播放视频
                .setPlayOnMobileNetwork(true)
                .setPlayerFactory(factory)
                .build());
    }

    /**
     * Gives other classes access to the injected AppPrefs instance.
     */
    public AppPrefs getPrefers() {
        return prefers;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Adds each new activity to ActivityCollector; together with onActivityDestroyed this
        // keeps the collector matching the activities that are still alive.
        ActivityCollector.INSTANCE.addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Removes the activity on destroy so the collector does not keep references to finished
        // activities.
        ActivityCollector.INSTANCE.removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Writes a resume trace with the activity's simple class name to AppLog, one line each
        // time any tracked activity comes to the foreground.
        AppLog.log("Lifecycle: onResumed--" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX asks the Application for its config because the class implements
        // CameraXConfig.Provider; it gets the default Camera2 backend.
        return Camera2Config.defaultConfig();
    }

    private void initOaidSDK() {
        // The three DeviceIdUtils steps run in order: pre-init, init, then loading the ids. If one
        // throws, the later ones are skipped.
        try {
            DeviceIdUtils.preInit(this);
            DeviceIdUtils.init(this);
            DeviceIdUtils.loadIds(this);
        } catch (Exception e) {
            // Failures are printed and swallowed so device-id problems never stop initOtherSdk
            // from continuing.
            e.printStackTrace();
        }
    }

}
