/*
 * Injects services and presenters into screens, fragments, popups, adapters, presenters and
 * support classes across the app. The nested Builder collects three modules and builds the
 * component. Its constructor keeps the presenter module and calls initServices, which fills the 23
 * public provider fields with wrapped factories from the service and web API modules. Each public
 * inject overload forwards to an injectX helper. That helper calls get() on the providers it
 * needs, asks the presenter module's static factories for any presenter, and passes each value
 * through the target's injector class. The provider fields are the state every helper shares, so
 * they must be filled before any injection, and the constructor ensures this.
 */
package com.velrilia.ll.utils;
import com.velrilia.ll.module.PresenterModule;
import com.velrilia.ll.module.PresenterModule_CertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_IncomeInfoPresenterFactory;
import com.velrilia.ll.module.PresenterModule_NewFriendPresenterFactory;
import com.velrilia.ll.module.PresenterModule_OnlinePresenterFactory;
import com.velrilia.ll.module.PresenterModule_PayPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PersonalDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhotoPreviewPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RandomPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RecommendPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingNewMessagePresenterFactory;
import com.velrilia.ll.module.PresenterModule_SquarePresenterFactory;
import com.velrilia.ll.module.PresenterModule_VoiceSignaturePresenterFactory;
import com.velrilia.ll.module.PresenterModule_WebviewPresenterFactory;
import com.velrilia.ll.module.ServiceModule;
import com.velrilia.ll.module.WebApiModule;
import com.velrilia.ll.presenter.PhoneCertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.PhoneBindPresenterMembersInjector;
import com.velrilia.ll.presenter.PersonalDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.PayPresenterMembersInjector;
import com.velrilia.ll.presenter.OnlinePresenterMembersInjector;
import com.velrilia.ll.presenter.NewFriendPresenterMembersInjector;
import com.velrilia.ll.presenter.NewFriendPresenter;
import com.velrilia.ll.presenter.OnlinePresenter;
import com.velrilia.ll.presenter.PayPresenter;
import com.velrilia.ll.presenter.PersonalDetailPresenter;
import com.velrilia.ll.presenter.PhoneBindPresenter;
import com.velrilia.ll.presenter.PhoneCertifyPresenter;
import com.velrilia.ll.presenter.PhotoPreviewPresenter;
import com.velrilia.ll.presenter.RandomMatchPresenter;
import com.velrilia.ll.presenter.RandomMatchPresenterMembersInjector;
import com.velrilia.ll.presenter.PhotoPreviewPresenterMembersInjector;
import com.velrilia.ll.presenter.VoiceSignaturePresenter;
import com.velrilia.ll.presenter.WechatNumberPresenter;
import com.velrilia.ll.presenter.WechatNumberPresenterMembersInjector;
import com.velrilia.ll.presenter.VoiceSignaturePresenterMembersInjector;
import com.velrilia.ll.support.NotificationSupportImpl;
import com.velrilia.ll.support.NotificationSupportImpl_MembersInjector;
import com.velrilia.ll.support.PopSupportImpl;
import com.velrilia.ll.support.PopSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.PhotoPreviewInjector;
import com.velrilia.ll.view.activity.common.RandomMatchInjector;
import com.velrilia.ll.view.activity.common.OnlineActivity;
import com.velrilia.ll.view.activity.common.OnlineInjector;
import com.velrilia.ll.view.activity.common.PhotoPreviewActivity;
import com.velrilia.ll.view.activity.common.VoiceSignatureInjector;
import com.velrilia.ll.view.activity.common.WebviewInjector;
import com.velrilia.ll.view.activity.common.RandomMatchActivity;
import com.velrilia.ll.view.activity.common.VoiceSignatureActivity;
import com.velrilia.ll.view.activity.common.WebviewActivity;
import com.velrilia.ll.view.activity.home.PublishSearchActivityMembersInjector;
import com.velrilia.ll.view.activity.home.PersonalNewDetailActivityMembersInjector;
import com.velrilia.ll.view.activity.home.PersonalDetailActivity;
import com.velrilia.ll.view.activity.home.PersonalDetailActivityInjector;
import com.velrilia.ll.view.activity.home.PersonalNewDetailActivity;
import com.velrilia.ll.view.activity.home.PublishSearchActivity;
import com.velrilia.ll.view.activity.mine.MyCertificationActivity;
import com.velrilia.ll.view.activity.mine.MyIncomeActivity;
import com.velrilia.ll.view.activity.mine.NewMessageNotificationActivity;
import com.velrilia.ll.view.activity.mine.NewMessageNotificationInjector;
import com.velrilia.ll.view.activity.mine.MyIncomeInjector;
import com.velrilia.ll.view.activity.mine.MyCertificationInjector;
import com.velrilia.ll.view.fragment.common.MyMarriageFragment;
import com.velrilia.ll.view.fragment.common.NewFriendFragment;
import com.velrilia.ll.view.fragment.common.MyMarriageFragmentMembersInjector;
import com.velrilia.ll.view.fragment.common.NewFriendFragmentMembersInjector;
import com.velrilia.ll.view.fragment.common.QualityFragmentInjector;
import com.velrilia.ll.view.fragment.common.QualityFragment;
import com.velrilia.ll.view.popup.PayPopup;
import com.velrilia.ll.view.popup.PayPopup_MembersInjector;
import com.velrilia.ll.view.widget.PhotoPreviewsActivity;
import com.velrilia.ll.view.widget.PhotoPreviewsActivity_MembersInjector;
import com.velrilia.ll.view.widget.VideoPlaysActivity;
import com.velrilia.ll.view.widget.VideoPlaysActivity_MembersInjector;
import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.IAlipaySupport;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IDiamondSupport;
import com.pridedex.interfaces.support.IFloatingSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IMessageSupport;
import com.pridedex.interfaces.support.INotificationSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IRechargeSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.support.ISuggestSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;
import com.pridedex.interfaces.support.IWxSupport;
import com.velrilia.ll.view.activity.mine.WithdrawActivityInjector;
import com.velrilia.ll.presenter.WithdrawMorePresenterMembersInjector;
import com.velrilia.ll.module.PresenterModule_WithdrawalPresenterFactory;
import javax.inject.Provider;
import com.velrilia.ll.im.provider.MomentCommentProvider;
import com.velrilia.ll.im.provider.MomentCommentProvider_MembersInjector;
import com.velrilia.ll.module.PresenterModule_LikePresenterFactory;
import com.velrilia.ll.module.PresenterModule_LoginCodePresenterFactory;
import com.velrilia.ll.module.PresenterModule_MainPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MessageInteractPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MessagePresenterFactory;
import com.velrilia.ll.module.PresenterModule_MinePresenterFactory;
import com.velrilia.ll.module.PresenterModule_MomentPostPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MomentPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhoneLoginPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PlazaPresenterFactory;
import com.velrilia.ll.presenter.MsgFriPresenterMembersInjector;
import com.velrilia.ll.presenter.MomentPresenterMembersInjector;
import com.velrilia.ll.presenter.MomentPostPresenterMembersInjector;
import com.velrilia.ll.presenter.MomentMorePresenterMembersInjector;
import com.velrilia.ll.presenter.MinePresenterMembersInjector;
import com.velrilia.ll.presenter.MessagePresenterMembersInjector;
import com.velrilia.ll.presenter.MessageInteractPresenterMembersInjector;
import com.velrilia.ll.presenter.MainPresenterMembersInjector;
import com.velrilia.ll.presenter.LikePresenter;
import com.velrilia.ll.presenter.LoginCodePresenter;
import com.velrilia.ll.presenter.LoginPhonePresenter;
import com.velrilia.ll.presenter.MainPresenter;
import com.velrilia.ll.presenter.MessageInteractPresenter;
import com.velrilia.ll.presenter.MessagePresenter;
import com.velrilia.ll.presenter.MinePresenter;
import com.velrilia.ll.presenter.MomentMorePresenter;
import com.velrilia.ll.presenter.MomentPostPresenter;
import com.velrilia.ll.presenter.MomentPresenter;
import com.velrilia.ll.presenter.MsgFriPresenter;
import com.velrilia.ll.presenter.LoginPhonePresenterMembersInjector;
import com.velrilia.ll.presenter.LoginCodePresenterMembersInjector;
import com.velrilia.ll.presenter.LikePresenterMembersInjector;
import com.velrilia.ll.support.LoginSupportImpl;
import com.velrilia.ll.support.LoginSupportImpl_MembersInjector;
import com.velrilia.ll.support.MessageSupportImpl;
import com.velrilia.ll.support.MessageSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.MainActivity;
import com.velrilia.ll.view.activity.common.MainInjector;
import com.velrilia.ll.view.activity.login.LoginNewActivity;
import com.velrilia.ll.view.activity.login.LoginNewActivityInjector;
import com.velrilia.ll.view.activity.login.LoginPhoneActivity;
import com.velrilia.ll.view.activity.login.LoginPhoneActivityInjector;
import com.velrilia.ll.view.activity.mine.MessageNotificationActivity;
import com.velrilia.ll.view.activity.mine.MessageNotificationInjector;
import com.velrilia.ll.view.activity.moment.MomentActivity;
import com.velrilia.ll.view.activity.moment.MomentPostActivity;
import com.velrilia.ll.view.activity.moment.MomentPostActivityMembersInjector;
import com.velrilia.ll.view.activity.moment.MomentActivityMembersInjector;
import com.velrilia.ll.view.fragment.common.MessageInteractFragment;
import com.velrilia.ll.view.fragment.common.MessageInteractFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.LikeMeFragment;
import com.velrilia.ll.view.fragment.message.MessageFragment;
import com.velrilia.ll.view.fragment.message.MineLikeFragment;
import com.velrilia.ll.view.fragment.message.MineLikeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.MessageFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.LikeMeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.mine.MineFragment;
import com.velrilia.ll.view.fragment.mine.MineFragmentMembersInjector;
import com.velrilia.ll.view.fragment.moment.MomentFragment;
import com.velrilia.ll.view.fragment.moment.MomentFragmentMembersInjector;
import com.velrilia.ll.module.PresenterModule_BlackListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_DelistingDatePresenterFactory;
import com.velrilia.ll.module.PresenterModule_EarningDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExchangeCrystalPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExchangeCrystallistPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExitPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExpendDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ExpendListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_GreetingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_InfoEditPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SetWechatPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingPresenterFactory;
import com.velrilia.ll.presenter.DelistingDatePresenter;
import com.velrilia.ll.presenter.DislikePresenter;
import com.velrilia.ll.presenter.DislikePresenterMembersInjector;
import com.velrilia.ll.presenter.EarningDetailPresenter;
import com.velrilia.ll.presenter.EarningDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.ExchangeCrystalListPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalListPresenterMembersInjector;
import com.velrilia.ll.presenter.ExchangeCrystalPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalPresenterMembersInjector;
import com.velrilia.ll.presenter.ExitPresenter;
import com.velrilia.ll.presenter.ExitPresenterMembersInjector;
import com.velrilia.ll.presenter.ExpendDetailPresenter;
import com.velrilia.ll.presenter.InfoEntryPresenter;
import com.velrilia.ll.presenter.InvitePresenter;
import com.velrilia.ll.presenter.SettingPresenterMembersInjector;
import com.velrilia.ll.presenter.ExpendDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.DelistingDatePresenterMembersInjector;
import com.velrilia.ll.presenter.SetWechatPresenter;
import com.velrilia.ll.presenter.SettingNewMessagePresenter;
import com.velrilia.ll.presenter.SettingPresenter;
import com.velrilia.ll.presenter.SettingNewMessagePresenterMembersInjector;
import com.velrilia.ll.presenter.SetWechatPresenterMembersInjector;
import com.velrilia.ll.presenter.InvitePresenterMembersInjector;
import com.velrilia.ll.presenter.InfoEntryPresenterMembersInjector;
import com.velrilia.ll.support.DiamondSupportImpl;
import com.velrilia.ll.support.DiamondSupportImpl_MembersInjector;
import com.velrilia.ll.support.InsideAppMessageSupportImpl;
import com.velrilia.ll.support.InsideAppMessageSupportImpl_MembersInjector;
import com.velrilia.ll.support.ReportSupportImpl;
import com.velrilia.ll.support.ReportSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.home.DelistingStoryActivity;
import com.velrilia.ll.view.activity.home.DelistingStoryActivityMembersInjector;
import com.velrilia.ll.view.activity.message.LikeActivity;
import com.velrilia.ll.view.activity.message.LikeActivityInjector;
import com.velrilia.ll.view.activity.mine.DislikeListActivity;
import com.velrilia.ll.view.activity.mine.EditUserInformationActivity;
import com.velrilia.ll.view.activity.mine.ExchangeActivity;
import com.velrilia.ll.view.activity.mine.ExchangeRecordListActivity;
import com.velrilia.ll.view.activity.mine.ExpendDetailActivity;
import com.velrilia.ll.view.activity.mine.ExpendDetailActivityInjector;
import com.velrilia.ll.view.activity.mine.ExpendListActivity;
import com.velrilia.ll.view.activity.mine.SettingActivityInjector;
import com.velrilia.ll.view.activity.mine.SetWechatActivityInjector;
import com.velrilia.ll.view.activity.mine.SetAudioActivityInjector;
import com.velrilia.ll.view.activity.mine.ExpendListActivityInjector;
import com.velrilia.ll.view.activity.mine.ExchangeRecordListActivityInjector;
import com.velrilia.ll.view.activity.mine.ExchangeActivityInjector;
import com.velrilia.ll.view.activity.mine.EditUserInformationActivityInjector;
import com.velrilia.ll.view.activity.mine.DislikeListActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.RevenueDetailsActivity;
import com.velrilia.ll.view.activity.mine.RevenueDetailsActivityInjector;
import com.velrilia.ll.view.activity.mine.SetAudioActivity;
import com.velrilia.ll.view.activity.mine.SetWechatActivity;
import com.velrilia.ll.view.activity.mine.SettingActivity;
import com.velrilia.ll.view.fragment.common.DelistingDateFragment;
import com.velrilia.ll.view.fragment.common.DelistingDateFragmentInjector;
import com.velrilia.ll.view.fragment.home.ExcellentFragment;
import com.velrilia.ll.view.fragment.home.ExcellentFragmentMembersInjector;
import com.velrilia.ll.view.popup.ExitPopup;
import com.velrilia.ll.view.popup.ExitPopup_MembersInjector;
import com.velrilia.ll.module.PresenterModule_CallLogMissedPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CallLogPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ChargeListPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ConverFragmentPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ConversationPresenterFactory;
import com.velrilia.ll.module.PresenterModule_VideoBusyPresenterFactory;
import com.velrilia.ll.presenter.AlbumPresenter;
import com.velrilia.ll.presenter.AlbumPresenterMembersInjector;
import com.velrilia.ll.presenter.AlipayCertifyPresenter;
import com.velrilia.ll.presenter.AlipayCertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.AudioPresenter;
import com.velrilia.ll.presenter.AudioPresenterMembersInjector;
import com.velrilia.ll.presenter.AutographPresenter;
import com.velrilia.ll.presenter.BankCardPresenter;
import com.velrilia.ll.presenter.BankCardPresenterMembersInjector;
import com.velrilia.ll.presenter.BusyPresenter;
import com.velrilia.ll.presenter.BusyPresenterMembersInjector;
import com.velrilia.ll.presenter.CallRecordMissedPresenter;
import com.velrilia.ll.presenter.CallRecordMissedPresenterMembersInjector;
import com.velrilia.ll.presenter.CallRecordPresenter;
import com.velrilia.ll.presenter.CertifyPresenter;
import com.velrilia.ll.presenter.CertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.CloseFriendsPresenter;
import com.velrilia.ll.presenter.CloseFriendsPresenterMembersInjector;
import com.velrilia.ll.presenter.ConverFragmentPresenter;
import com.velrilia.ll.presenter.ConversationPresenter;
import com.velrilia.ll.presenter.CouponPresenter;
import com.velrilia.ll.presenter.CouponPresenterMembersInjector;
import com.velrilia.ll.presenter.ConversationPresenterMembersInjector;
import com.velrilia.ll.presenter.ConverFragmentPresenterMembersInjector;
import com.velrilia.ll.presenter.CallRecordPresenterMembersInjector;
import com.velrilia.ll.presenter.AutographPresenterMembersInjector;
import com.velrilia.ll.support.AlipaySupportImpl;
import com.velrilia.ll.support.AlipaySupportImpl_MembersInjector;
import com.velrilia.ll.support.AppConfigSupportImpl;
import com.velrilia.ll.support.AppConfigSupportImpl_MembersInjector;
import com.velrilia.ll.support.ContactSupportImpl;
import com.velrilia.ll.support.ContactSupportImpl_MembersInjector;
import com.velrilia.ll.support.ConversationDbSupport;
import com.velrilia.ll.support.ConversationDbSupport_MembersInjector;
import com.velrilia.ll.support.ConversationSupportImpl;
import com.velrilia.ll.support.ConversationSupportImpl_MembersInjector;
import com.velrilia.ll.target.view.activity.ActivityTcMatchmaker;
import com.velrilia.ll.target.view.activity.ActivityTcVipCenter;
import com.velrilia.ll.target.view.activity.ActivityTcMatchmakerMembersInjector;
import com.velrilia.ll.target.view.activity.ActivityTcVipCenterMembersInjector;
import com.velrilia.ll.view.activity.common.BusyVideoActivity;
import com.velrilia.ll.view.activity.common.BusyVideoInjector;
import com.velrilia.ll.view.activity.home.DelistingDateDetialActivity;
import com.velrilia.ll.view.activity.home.DelistingDateDetialActivityMembersInjector;
import com.velrilia.ll.view.activity.message.ConversationActivity;
import com.velrilia.ll.view.activity.message.ConversationActivityInjector;
import com.velrilia.ll.view.activity.mine.ChargeListActivity;
import com.velrilia.ll.view.activity.mine.ChargeListActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.CommonSettingsActivity;
import com.velrilia.ll.view.activity.mine.CommonSettingsActivityMembersInjector;
import com.velrilia.ll.view.fragment.message.BothLikeFragment;
import com.velrilia.ll.view.fragment.message.CallRecordAllFragment;
import com.velrilia.ll.view.fragment.message.CallRecordAllFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CallRecordMissedFragment;
import com.velrilia.ll.view.fragment.message.CallRecordMissedFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CustomConversationListFragment;
import com.velrilia.ll.view.fragment.message.CustomConversationListFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CustomCustomConversationFragment;
import com.velrilia.ll.view.fragment.message.BothLikeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CustomCustomConversationFragmentMembersInjector;
import com.velrilia.ll.module.PresenterModule_AudioPopupPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ChargePresenterFactory;
import com.velrilia.ll.module.PresenterModule_ChargeSettingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_InteractPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RealCertifyAgainPresenterFactory;
import com.velrilia.ll.module.PresenterModule_RealCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SuggestPresenterFactory;
import com.velrilia.ll.module.ServiceModule_AlipayServiceFactory;
import com.velrilia.ll.module.ServiceModule_AppConfigSupportFactory;
import com.velrilia.ll.module.ServiceModule_AppVersionServiceFactory;
import com.velrilia.ll.module.ServiceModule_ChargeServiceFactory;
import com.velrilia.ll.module.ServiceModule_CheckServiceFactory;
import com.velrilia.ll.module.ServiceModule_ConfigServiceFactory;
import com.velrilia.ll.module.ServiceModule_ContactServiceFactory;
import com.velrilia.ll.module.ServiceModule_ConversationDbServiceFactory;
import com.velrilia.ll.module.ServiceModule_ConversationServiceFactory;
import com.velrilia.ll.module.ServiceModule_DataReportServiceFactory;
import com.velrilia.ll.module.ServiceModule_DiamondServiceFactory;
import com.velrilia.ll.module.ServiceModule_FloatingWindowServiceFactory;
import com.velrilia.ll.module.ServiceModule_ImServiceFactory;
import com.velrilia.ll.module.ServiceModule_InsideMsgServiceFactory;
import com.velrilia.ll.module.ServiceModule_LoginServiceFactory;
import com.velrilia.ll.module.ServiceModule_MessageServiceFactory;
import com.velrilia.ll.module.ServiceModule_NotificationServiceFactory;
import com.velrilia.ll.module.ServiceModule_OssServiceFactory;
import com.velrilia.ll.module.ServiceModule_PoputServiceFactory;
import com.velrilia.ll.module.ServiceModule_RouterServiceFactory;
import com.velrilia.ll.module.ServiceModule_SuggestServiceFactory;
import com.velrilia.ll.module.ServiceModule_WxServiceFactory;
import com.velrilia.ll.module.WebApiModule_WebApiFactory;
import com.velrilia.ll.presenter.ChargeListPresenter;
import com.velrilia.ll.presenter.ChargeListPresenterMembersInjector;
import com.velrilia.ll.presenter.ChargePresenter;
import com.velrilia.ll.presenter.ChargePresenterMembersInjector;
import com.velrilia.ll.presenter.ChargeSettingPresenter;
import com.velrilia.ll.presenter.ChargeSettingPresenterMembersInjector;
import com.velrilia.ll.presenter.RealCertifyAgainPresenter;
import com.velrilia.ll.presenter.RealCertifyPresenter;
import com.velrilia.ll.presenter.RecommendPresenter;
import com.velrilia.ll.presenter.ReportPresenter;
import com.velrilia.ll.presenter.SquarePresenter;
import com.velrilia.ll.presenter.ReportPresenterMembersInjector;
import com.velrilia.ll.presenter.RecommendPresenterMembersInjector;
import com.velrilia.ll.presenter.RealCertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.RealCertifyAgainPresenterMembersInjector;
import com.velrilia.ll.presenter.SuggestPresenter;
import com.velrilia.ll.presenter.SuggestPresenterMembersInjector;
import com.velrilia.ll.presenter.SquarePresenterMembersInjector;
import com.velrilia.ll.support.CheckSupportImpl;
import com.velrilia.ll.support.CheckSupportImpl_MembersInjector;
import com.velrilia.ll.support.RechargeSupportImpl;
import com.velrilia.ll.support.RechargeSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.mine.AccountSecurityActivity;
import com.velrilia.ll.view.activity.mine.AccountSecurityActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.ChargeSettingActivity;
import com.velrilia.ll.view.activity.mine.RechargeActivityInjector;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationAgainActivityInjector;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationInjector;
import com.velrilia.ll.view.activity.mine.ChargeSettingActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationActivity;
import com.velrilia.ll.view.activity.mine.RealPersonAuthenticationAgainActivity;
import com.velrilia.ll.view.activity.mine.RechargeActivity;
import com.velrilia.ll.view.fragment.common.ChargeListFragment;
import com.velrilia.ll.view.fragment.common.ChargeListFragmentInjector;
import com.velrilia.ll.view.fragment.message.CheckedMeFragment;
import com.velrilia.ll.view.fragment.message.CheckedMeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CloseFriendsFragment;
import com.velrilia.ll.view.fragment.message.CloseFriendsFragmentMembersInjector;
import com.velrilia.ll.view.popup.SuggestPopup_MembersInjector;
import com.velrilia.ll.view.popup.RecordVoiceSignature_MembersInjector;
import com.velrilia.ll.view.popup.RecordVoiceSignature;
import com.velrilia.ll.view.popup.SuggestPopup;
import com.velrilia.ll.module.PresenterModule_HomePresenterFactory;
import com.velrilia.ll.module.PresenterModule_IdCardCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_IncomeInfoDetailPresenterFactory;
import com.velrilia.ll.module.PresenterModule_IncomeInfoDetailSettledPresenterFactory;
import com.velrilia.ll.module.PresenterModule_InfoEntryPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MsgFriPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ShortVideoPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SingleCallPresenterFactory;
import com.velrilia.ll.module.PresenterModule_WelcomePresenterFactory;
import com.velrilia.ll.presenter.GreetingPresenter;
import com.velrilia.ll.presenter.HomePresenter;
import com.velrilia.ll.presenter.IdCardCertifyPresenter;
import com.velrilia.ll.presenter.IncomeInfoDetailPresenter;
import com.velrilia.ll.presenter.IncomeInfoDetailSettledPresenter;
import com.velrilia.ll.presenter.IncomeInfoPresenter;
import com.velrilia.ll.presenter.InfoEditPresenter;
import com.velrilia.ll.presenter.ShortVideoPresenterMembersInjector;
import com.velrilia.ll.presenter.GreetingPresenterMembersInjector;
import com.velrilia.ll.presenter.ShortVideoPresenter;
import com.velrilia.ll.presenter.SingleCallPresenter;
import com.velrilia.ll.presenter.SplashPresenter;
import com.velrilia.ll.presenter.SingleCallPresenterMembersInjector;
import com.velrilia.ll.presenter.InfoEditPresenterMembersInjector;
import com.velrilia.ll.presenter.IncomeInfoPresenterMembersInjector;
import com.velrilia.ll.presenter.IncomeInfoDetailSettledPresenterMembersInjector;
import com.velrilia.ll.presenter.IncomeInfoDetailPresenterMembersInjector;
import com.velrilia.ll.presenter.IdCardCertifyPresenterMembersInjector;
import com.velrilia.ll.presenter.HomePresenterMembersInjector;
import com.velrilia.ll.presenter.SplashPresenterMembersInjector;
import com.velrilia.ll.support.IMSupportImpl;
import com.velrilia.ll.support.IMSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.SplashActivity;
import com.velrilia.ll.view.activity.common.SplashInjector;
import com.velrilia.ll.view.activity.mine.GreetingActivity;
import com.velrilia.ll.view.activity.mine.GreetingActivityInjector;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivity;
import com.velrilia.ll.view.activity.mine.ShortVideoActivityInjector;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivity;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailSettledActivity;
import com.velrilia.ll.view.activity.mine.InfoEntryActivity;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailActivityInjector;
import com.velrilia.ll.view.activity.mine.IDcardAuthenticationActivityInjector;
import com.velrilia.ll.view.activity.mine.ShortVideoActivity;
import com.velrilia.ll.view.activity.mine.InfoEntryInjector;
import com.velrilia.ll.view.activity.mine.IncomeInfoDetailSettledInjector;
import com.velrilia.ll.view.fragment.common.SquareFragment;
import com.velrilia.ll.view.fragment.common.SquareFragmentInjector;
import com.velrilia.ll.view.fragment.find.HomeFindFragment;
import com.velrilia.ll.view.fragment.find.HomeFindFragmentInjector;
import com.velrilia.ll.view.fragment.home.HomeFragment;
import com.velrilia.ll.view.fragment.home.HomeFragmentMembersInjector;
import com.velrilia.ll.view.fragment.home.HomeRecommendFragment;
import com.velrilia.ll.view.fragment.home.HomeRecommendFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.HomeMessageFragment;
import com.velrilia.ll.view.fragment.message.HomeMessageFragmentMembersInjector;
import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.SingleCallActivity_MembersInjector;
import com.velrilia.ll.module.PresenterModule_BackgroundRunSetPresenterFactory;
import com.velrilia.ll.module.PresenterModule_GiftPresenterFactory;
import com.velrilia.ll.module.PresenterModule_GreetPresenterFactory;
import com.velrilia.ll.module.PresenterModule_TipPresenterFactory;
import com.velrilia.ll.module.PresenterModule_TodayFatePresenterFactory;
import com.velrilia.ll.module.PresenterModule_TurntablePresenterFactory;
import com.velrilia.ll.module.PresenterModule_VideoPlayPresenterFactory;
import com.velrilia.ll.presenter.ExpendListPresenter;
import com.velrilia.ll.presenter.ExpendListPresenterMembersInjector;
import com.velrilia.ll.presenter.GiftPresenter;
import com.velrilia.ll.presenter.GiftPresenterMembersInjector;
import com.velrilia.ll.presenter.GreetPresenter;
import com.velrilia.ll.presenter.GreetPresenterMembersInjector;
import com.velrilia.ll.presenter.SystemMessagePresenter;
import com.velrilia.ll.presenter.SystemMessagePresenterMembersInjector;
import com.velrilia.ll.presenter.TaskCenterPresenter;
import com.velrilia.ll.presenter.TaskCenterPresenterMembersInjector;
import com.velrilia.ll.presenter.TimeToReceiveMessageSettingsPresenter;
import com.velrilia.ll.presenter.TimeToReceiveMessageSettingsPresenterMembersInjector;
import com.velrilia.ll.presenter.TipPresenter;
import com.velrilia.ll.presenter.TipPresenterMembersInjector;
import com.velrilia.ll.presenter.TodayFatePresenter;
import com.velrilia.ll.presenter.TodayFatePresenterMembersInjector;
import com.velrilia.ll.presenter.TurntablePresenter;
import com.velrilia.ll.presenter.TurntablePresenterMembersInjector;
import com.velrilia.ll.presenter.VideoBusyPresenter;
import com.velrilia.ll.presenter.VideoBusyPresenterMembersInjector;
import com.velrilia.ll.presenter.VideoPlayPresenter;
import com.velrilia.ll.presenter.VideoPlayPresenterMembersInjector;
import com.velrilia.ll.presenter.WithdrawPresenter;
import com.velrilia.ll.presenter.WithdrawPresenterMembersInjector;
import com.velrilia.ll.support.FloatingSupportImpl;
import com.velrilia.ll.support.FloatingSupportImpl_MembersInjector;
import com.velrilia.ll.support.GiftSupportImpl;
import com.velrilia.ll.support.GiftSupportImpl_MembersInjector;
import com.velrilia.ll.support.SuggestSupportImpl;
import com.velrilia.ll.support.SuggestSupportImpl_MembersInjector;
import com.velrilia.ll.support.UpdateAppSupportImpl;
import com.velrilia.ll.support.UpdateAppSupportImpl_MembersInjector;
import com.velrilia.ll.support.WxSupportImpl;
import com.velrilia.ll.support.WxSupportImpl_MembersInjector;
import com.velrilia.ll.view.activity.common.VideoPlayActivity;
import com.velrilia.ll.view.activity.common.VideoPlayInjector;
import com.velrilia.ll.view.activity.home.FateMatchingActivity;
import com.velrilia.ll.view.activity.home.FateMatchingActivityMembersInjector;
import com.velrilia.ll.view.activity.home.FreeGoldCoinsActivity;
import com.velrilia.ll.view.activity.home.FreeGoldCoinsActivityMembersInjector;
import com.velrilia.ll.view.activity.home.ZhengHunActivity;
import com.velrilia.ll.view.activity.home.ZhengHunActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.TimeToReceiveMessageSettingsActivity;
import com.velrilia.ll.view.activity.mine.TimeToReceiveMessageSettingsActivityInjector;
import com.velrilia.ll.view.fragment.common.ExpendListFragment;
import com.velrilia.ll.view.fragment.common.ExpendListFragmentMembersInjector;
import com.velrilia.ll.view.fragment.find.FindFragment;
import com.velrilia.ll.view.fragment.find.FindFragmentInjector;
import com.velrilia.ll.view.fragment.find.FindUserFragment;
import com.velrilia.ll.view.fragment.find.FindUserFragmentInjector;
import com.velrilia.ll.view.fragment.moment.TheMomentFragment;
import com.velrilia.ll.view.fragment.moment.TheMomentFragmentMembersInjector;
import com.velrilia.ll.view.popup.GiftPopup;
import com.velrilia.ll.view.popup.GiftPopup_MembersInjector;
import com.velrilia.ll.view.popup.GreetPopup;
import com.velrilia.ll.view.popup.GreetPopup_MembersInjector;
import com.velrilia.ll.view.popup.TipPopup;
import com.velrilia.ll.view.popup.TipPopup_MembersInjector;
import com.velrilia.ll.view.popup.TodayFatePopup;
import com.velrilia.ll.view.popup.TodayFatePopup_MembersInjector;
import com.velrilia.ll.view.popup.TurntablePopup;
import com.velrilia.ll.view.popup.TurntablePopup_MembersInjector;
import com.velrilia.ll.view.popup.VideoCallReviewsPopup;
import com.velrilia.ll.view.popup.VideoCallReviewsPopup_MembersInjector;
import com.velrilia.ll.presenter.LoginPwdPresenter;
import com.velrilia.ll.presenter.WithdrawMorePresenter;
import com.velrilia.ll.view.activity.mine.BindPhoneActivity;
import com.velrilia.ll.view.activity.mine.WithdrawActivity;
import com.velrilia.ll.view.fragment.common.MessageNewFragment;
import com.velrilia.ll.view.fragment.message.CallRecordVideoFragment;
import com.velrilia.ll.view.popup.BusyTipsPopup;
import com.velrilia.ll.view.popup.FateMatchingPopup;
import com.velrilia.ll.view.popup.PayCountDownPopup;
import com.velrilia.ll.view.popup.PhoneCertifyPopup;
import com.pridedex.base.manager.OssManager;
import com.velrilia.ll.adapter.CloseFriendsAdapter;
import com.velrilia.ll.adapter.CloseFriendsAdapterLoginInjector;
import com.velrilia.ll.adapter.GiftWallAdapter;
import com.velrilia.ll.adapter.GiftWallAdapterOssInjector;
import com.velrilia.ll.adapter.PlazaAdapter;
import com.velrilia.ll.adapter.PlazaAdapterLoginInjector;
import com.velrilia.ll.im.PrivateConversationProcessor;
import com.velrilia.ll.im.provider.InteractiveReceiveMessageProvider;
import com.velrilia.ll.im.provider.InteractiveReceiveMessageProvider_MembersInjector;
import com.velrilia.ll.interceptor.RouthInterceptor;
import com.velrilia.ll.interceptor.RouthInterceptorMembersInjector;
import com.velrilia.ll.module.PresenterModule_AlbumPresenterFactory;
import com.velrilia.ll.module.PresenterModule_AlipayCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_AudioPresenterFactory;
import com.velrilia.ll.module.PresenterModule_AutographPresenterFactory;
import com.velrilia.ll.module.PresenterModule_BankCardPresenterFactory;
import com.velrilia.ll.module.PresenterModule_BusyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CallLogNewPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CountDownPopupPresenterFactory;
import com.velrilia.ll.module.PresenterModule_CouponPresenterFactory;
import com.velrilia.ll.module.PresenterModule_FateMatchingPresenterFactory;
import com.velrilia.ll.module.PresenterModule_MessageNewPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhoneBindPresenterFactory;
import com.velrilia.ll.module.PresenterModule_PhoneCertifyPresenterFactory;
import com.velrilia.ll.module.PresenterModule_ReportPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SettingContactUsPresenterFactory;
import com.velrilia.ll.module.PresenterModule_SystemMessagePresenterFactory;
import com.velrilia.ll.module.PresenterModule_WechatNumberPresenterFactory;
import com.velrilia.ll.presenter.AudioPopupPresenter;
import com.velrilia.ll.presenter.CallRecordNewPresenter;
import com.velrilia.ll.presenter.CountDownPopupPresenter;
import com.velrilia.ll.presenter.FateMatchingPopupPresenter;
import com.velrilia.ll.presenter.LoginPwdPresenterMembersInjector;
import com.velrilia.ll.presenter.MessageNewPresenter;
import com.velrilia.ll.presenter.RuleLikePresenter;
import com.velrilia.ll.presenter.SettingContactUsPresenter;
import com.velrilia.ll.presenter.WebviewPresenter;
import com.velrilia.ll.support.RiskSupportImpl;
import com.velrilia.ll.target.adapter.TcVipUserAdapter;
import com.velrilia.ll.target.adapter.TcVipUserAdapterOssInjector;
import com.velrilia.ll.target.view.activity.RightsCenterSuccessfulActivity;
import com.velrilia.ll.target.view.activity.RightsCenterSuccessfulActivityMembersInjector;
import com.velrilia.ll.target.view.activity.SuccessfulActivity;
import com.velrilia.ll.target.view.activity.SuccessfulActivityMembersInjector;
import com.velrilia.ll.target.view.activity.VisitorBindAccountActivity;
import com.velrilia.ll.target.view.activity.VisitorBindAccountActivityMembersInjector;
import com.velrilia.ll.target.view.dialog.VisitorBindDialog;
import com.velrilia.ll.target.view.dialog.VisitorCompleteInfoPopup;
import com.velrilia.ll.target.view.dialog.VisitorCompleteInfoPopupMembersInjector;
import com.velrilia.ll.view.activity.common.AlbumActivity;
import com.velrilia.ll.view.activity.common.AlbumInjector;
import com.velrilia.ll.view.activity.common.ReportActivity;
import com.velrilia.ll.view.activity.common.ReportInjector;
import com.velrilia.ll.view.activity.home.AudioChatActivity;
import com.velrilia.ll.view.activity.home.VideoChatActivity;
import com.velrilia.ll.view.activity.message.CheckedMeActivity;
import com.velrilia.ll.view.activity.message.MineFansActivity;
import com.velrilia.ll.view.activity.message.MineFollowActivity;
import com.velrilia.ll.view.activity.mine.AlipayAuthenticationActivity;
import com.velrilia.ll.view.activity.mine.AlipayAuthenticationActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.AudioActivity;
import com.velrilia.ll.view.activity.mine.AudioActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.BankCardSettingsActivity;
import com.velrilia.ll.view.activity.mine.BankCardSettingsActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.BindPhoneActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.CommonPhrasesActivity;
import com.velrilia.ll.view.activity.mine.CommonPhrasesActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.CouponActivity;
import com.velrilia.ll.view.activity.mine.CouponActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.DatingSignatureActivity;
import com.velrilia.ll.view.activity.mine.SystemMessageActivityInjector;
import com.velrilia.ll.view.activity.mine.IncomeAndExpenditureDetails;
import com.velrilia.ll.view.activity.mine.IncreasePhrasesActivity;
import com.velrilia.ll.view.activity.mine.PrivacySetActivityInjector;
import com.velrilia.ll.view.activity.mine.IncomeAndExpenditureDetailsInjector;
import com.velrilia.ll.view.activity.mine.PrivacySetActivity;
import com.velrilia.ll.view.activity.mine.DatingSignatureActivityMembersInjector;
import com.velrilia.ll.view.activity.mine.SettingContactUsActivity;
import com.velrilia.ll.view.activity.mine.SettingContactUsActivityInjector;
import com.velrilia.ll.view.activity.mine.WechatNumberActivityInjector;
import com.velrilia.ll.view.activity.mine.SystemMessageActivity;
import com.velrilia.ll.view.activity.mine.TargetMomentActivity;
import com.velrilia.ll.view.activity.mine.TargetMomentActivityInjector;
import com.velrilia.ll.view.activity.mine.WechatNumberActivity;
import com.velrilia.ll.view.fragment.common.MessageNewFragmentMembersInjector;
import com.velrilia.ll.view.fragment.message.CallRecordVideoFragmentMembersInjector;
import com.velrilia.ll.view.popup.BigGiftPackagePopup;
import com.velrilia.ll.view.popup.BusyTipsPopup_MembersInjector;
import com.velrilia.ll.view.popup.GiftDisplayPopup;
import com.velrilia.ll.view.popup.FateMatchingPopup_MembersInjector;
import com.velrilia.ll.view.popup.VideoPlayPopup;
import com.velrilia.ll.view.popup.PhoneCertifyPopup_MembersInjector;
import com.velrilia.ll.view.popup.PayCountDownPopup_MembersInjector;
import com.velrilia.ll.wxapi.WXEntryActivity;
import com.velrilia.ll.wxapi.WXEntryActivity_MembersInjector;
import com.velrilia.ll.wxapi.WXPayEntryActivity;
import com.velrilia.ll.wxapi.WXPayEntryActivity_MembersInjector;
import com.pridedex.base.manager.OssManager_MembersInjector;

/**
 * Implements AppComponent with one inject overload per target type, and most overloads forward to
 * a helper named after the same type. Services are reached only through the provider fields.
 * Presenters are requested from the presenter module's static factory methods each time a helper
 * runs and are never kept in a field, so two targets that use one factory each get whatever that
 * factory returns for their own call.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * WeChat support. It is read by the pay, charge, recharge, login, phone-bind, certification,
   * mine, splash and withdraw-more helpers, by ActivityTcVipCenter, and by both WeChat entry
   * activities.
   */
  public Provider<IWxSupport> wxSupportProvider;
  /**
   * Conversation support. Its only readers are the conversation-fragment presenter, the
   * single-call presenter and activity, and IMSupportImpl.
   */
  public Provider<IConversationSupport> conversationSupport;
  /**
   * Conversation database support. It goes mainly to message, recommend-list and friend screens,
   * to their presenters, and to PopSupportImpl, BusyPresenter and IMSupportImpl.
   */
  public Provider<IConversationDbSupport> conversationDbSupport;
  /**
   * Diamond support. Its only readers are PayPresenter, MainActivity and ChargePresenter.
   */
  public Provider<IDiamondSupport> diamondSupport;
  /**
   * OSS support, typed as IOssSupport. Besides presenters it goes to DiamondSupportImpl and
   * GiftWallAdapter under an injector method named injectOssManager, and to TcVipUserAdapter.
   */
  public Provider<IOssSupport> ossSupportProvider;
  /**
   * Login support. It is the provider read by the most helpers, and InfoEntryActivity receives it
   * twice through two different setters.
   */
  public Provider<ILoginSupport> loginSupportProvider;
  /**
   * In-app message support. Its only readers are ConversationActivity and IMSupportImpl, each
   * passing it on as the inside-message service.
   */
  public Provider<IInsideAppMessageSupport> insideAppMessageSupport;
  /**
   * Pop-up support. It is read by MineFragment, HomePresenter and FindFragment, and by
   * MainActivity twice through two setters.
   */
  public Provider<IPopSupport> popSupport;
  /**
   * Suggest support. It goes to presenters that deal with matching, recommending and
   * conversations, and to ContactSupportImpl, SuggestSupportImpl's neighbours and
   * VideoCallReviewsPopup.
   */
  public Provider<ISuggestSupport> suggestSupportProvider;
  /**
   * App configuration support. It is read by PersonalNewDetailActivity, PayPopup,
   * LoginNewActivity, DiamondSupportImpl, RecommendPresenter, RechargeActivity and SplashActivity.
   */
  public Provider<IAppConfigSupport> appConfigSupport;
  /**
   * Floating-window support. Its only reader is injectIMSupportImpl.
   */
  public Provider<IFloatingSupport> floatingSupport;
  /**
   * Contact support. Its only readers are NewFriendPresenter, MsgFriPresenter, MainPresenter,
   * ConversationPresenter and VideoCallReviewsPopup.
   */
  public Provider<IContactSupport> contactSupport;
  /**
   * Notification support. It is read by seven helpers: the new-message settings screen,
   * MineFragment, MessageFragment, SettingActivity, AccountSecurityActivity, IMSupportImpl and
   * FindFragment.
   */
  public Provider<INotificationSupport> notificationSupportProvider;
  /**
   * Config manager. It goes to certification, voice-signature, short-video, moment-post,
   * info-entry and update-app targets, usually under the name ConfigService.
   */
  public Provider<IConfigManager> configManagerProvider;
  /**
   * IM support. It goes to chat, matching, profile and message targets, among many others.
   */
  public Provider<IImSupport> imSupportProvider;
  /**
   * Message support. Its only reader is injectIMSupportImpl. MessageSupportImpl itself is not
   * given this provider.
   */
  public Provider<IMessageSupport> messageSupport;
  /**
   * Web API. It is the only provider built from WebApiModule, and it is the single service
   * injected into OssManager.
   */
  public Provider<WebApi> webApiProvider;
  /**
   * Recharge support. Its only readers are PayPresenter and ChargePresenter, and both receive it
   * as their charge service.
   */
  public Provider<IRechargeSupport> rechargeSupport;
  /**
   * Check support. It goes mostly to screens and fragments, and also to SquarePresenter,
   * ConversationSupportImpl and FloatingSupportImpl.
   */
  public Provider<ICheckSupport> checkSupport;
  /**
   * Update-app support. Six screen and fragment helpers receive it under the name
   * AppVersionService: webview, both login screens, HomeFragment, HomeFindFragment and
   * FindFragment.
   */
  public Provider<IUpdateAppSupport> updateAppSupport;
  /**
   * Router. It goes to most screens and popups and to several support implementations. The two
   * message providers receive it under the name RouteManager.
   */
  public Provider<IRouterManager> routerManagerProvider;
  /**
   * Data-report support. Its only readers are PopSupportImpl, MainPresenter, CheckSupportImpl,
   * SingleCallActivity and IMSupportImpl.
   */
  public Provider<IReportSupport> reportSupport;
  /**
   * Alipay support. Its only readers are PayPopup, ActivityTcVipCenter and RechargeActivity.
   */
  public Provider<IAlipaySupport> alipaySupport;
  /**
   * The only module the component keeps. The service and web API modules are used once in
   * initServices and then reached only through the providers wrapped there.
   */
  public final PresenterModule presenterModule;

  /**
   * Direct construction skips the Builder's null checks. A null service or web API module is then
   * passed straight to the factory create calls in initServices.
   */
  public AppComponentImpl(PresenterModule presenterModuleParam, ServiceModule serviceModuleParam, WebApiModule webApiModuleParam) {
    // Assigned before initServices so the field is set by the time the component is returned, even
    // though initServices reads only its own parameters.
    this.presenterModule = presenterModuleParam;

    // Until this call returns, every provider field is null. Any inject helper run earlier would
    // fail on its first get() call.
    initServices(presenterModuleParam, serviceModuleParam, webApiModuleParam);

  }

  /**
   * Gives the WeChat-number presenter the web API and login service. Both are resolved with get()
   * at injection time, not when the component is built. No presenter factory is involved because
   * the target is itself a presenter.
   */
  public final WechatNumberPresenter injectWechatNumberPresenter(WechatNumberPresenter instance) {
    WechatNumberPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    WechatNumberPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Wires the web-view screen. It gets a presenter from webviewPresenter(presenterModule), the
   * login service, and the update-app support, which this injector receives under the name
   * AppVersionService.
   */
  public final WebviewActivity injectWebviewActivity(WebviewActivity instance) {
    WebviewInjector.setWebviewPresenter(instance, PresenterModule_WebviewPresenterFactory.webviewPresenter(presenterModule));
    WebviewInjector.setLoginService(instance, loginSupportProvider.get());
    WebviewInjector.setAppVersionService(instance, updateAppSupport.get());
    return instance;
  }

  /**
   * Only services are injected here. VoiceSignatureActivity gets its presenter from the module
   * factory rather than from this helper, so this helper runs only when something calls
   * inject(VoiceSignaturePresenter).
   */
  public final VoiceSignaturePresenter injectVoiceSignaturePresenter(VoiceSignaturePresenter instance) {
    VoiceSignaturePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    VoiceSignaturePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    VoiceSignaturePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * Sets the config manager and a presenter from voiceSignaturePresenter(presenterModule). This
   * screen receives no login or router service from the component.
   */
  public final VoiceSignatureActivity injectVoiceSignatureActivity(VoiceSignatureActivity instance) {
    VoiceSignatureInjector.setConfigService(instance, configManagerProvider.get());
    VoiceSignatureInjector.setVoiceSignaturePresenter(instance, PresenterModule_VoiceSignaturePresenterFactory.voiceSignaturePresenter(presenterModule));
    return instance;
  }

  /**
   * Injects router, login and check services but no presenter. PhotoPreviewsActivity gets the same
   * three services plus the IM service.
   */
  public final VideoPlaysActivity injectVideoPlaysActivity(VideoPlaysActivity instance) {
    VideoPlaysActivity_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    VideoPlaysActivity_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    VideoPlaysActivity_MembersInjector.injectCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * Five services for the random-match presenter. The suggest and IM services come from the same
   * provider fields that RandomMatchActivity and RecommendPresenter read.
   */
  public final RandomMatchPresenter injectRandomMatchPresenter(RandomMatchPresenter instance) {
    RandomMatchPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    RandomMatchPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The presenter is requested from randomPresenter(presenterModule) on every call to this helper
   * instead of being read from a field. The router, login and IM services follow.
   */
  public final RandomMatchActivity injectRandomMatchActivity(RandomMatchActivity instance) {
    RandomMatchInjector.setRandomMatchPresenter(instance, PresenterModule_RandomPresenterFactory.randomPresenter(presenterModule));
    RandomMatchInjector.setRouterService(instance, routerManagerProvider.get());
    RandomMatchInjector.setLoginService(instance, loginSupportProvider.get());
    RandomMatchInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Uses recommendPresenter(presenterModule), the same factory as ExcellentFragment,
   * HomeRecommendFragment and FindUserFragment. It injects the same four services in the same
   * order. The four helpers differ only in the injector class they call.
   */
  public final QualityFragment injectQualityFragment(QualityFragment instance) {
    QualityFragmentInjector.injectRecommendPresenter(instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(presenterModule));
    QualityFragmentInjector.injectConversationDbService(instance, conversationDbSupport.get());
    QualityFragmentInjector.injectRouterService(instance, routerManagerProvider.get());
    QualityFragmentInjector.injectCheckService(instance, checkSupport.get());
    QualityFragmentInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Five services and no presenter. Router, IM, web API, OSS and login are each fetched with get()
   * when the search screen is injected.
   */
  public final PublishSearchActivity injectPublishSearchActivity(PublishSearchActivity instance) {
    PublishSearchActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PublishSearchActivityMembersInjector.injectImService(instance, imSupportProvider.get());
    PublishSearchActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
    PublishSearchActivityMembersInjector.injectOssService(instance, ossSupportProvider.get());
    PublishSearchActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Gives the pop-up support seven services, including data reporting and the conversation
   * database. Only IMSupportImpl receives more services from this component.
   */
  public final PopSupportImpl injectPopSupportImpl(PopSupportImpl instance) {
    PopSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    PopSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PopSupportImpl_MembersInjector.injectImService(instance, imSupportProvider.get());
    PopSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
    PopSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PopSupportImpl_MembersInjector.injectDataReportService(instance, reportSupport.get());
    PopSupportImpl_MembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
    return instance;
  }

  /**
   * Router, login, check and IM services, with no presenter. The single-photo PhotoPreviewActivity
   * receives the same four services plus a presenter.
   */
  public final PhotoPreviewsActivity injectPhotoPreviewsActivity(PhotoPreviewsActivity instance) {
    PhotoPreviewsActivity_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PhotoPreviewsActivity_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PhotoPreviewsActivity_MembersInjector.injectCheckService(instance, checkSupport.get());
    PhotoPreviewsActivity_MembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Web API, login and IM services for the photo-preview presenter. It is not given the OSS
   * service.
   */
  public final PhotoPreviewPresenter injectPhotoPreviewPresenter(PhotoPreviewPresenter instance) {
    PhotoPreviewPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    PhotoPreviewPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PhotoPreviewPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * The presenter from photoPreviewPresenter(presenterModule) is set second, between the router
   * and login services. None of these calls reads anything set by an earlier one: each value comes
   * from a provider or the module, never from the instance.
   */
  public final PhotoPreviewActivity injectPhotoPreviewActivity(PhotoPreviewActivity instance) {
    PhotoPreviewInjector.setRouterService(instance, routerManagerProvider.get());
    PhotoPreviewInjector.setPhotoPreviewPresenter(instance, PresenterModule_PhotoPreviewPresenterFactory.photoPreviewPresenter(presenterModule));
    PhotoPreviewInjector.setLoginService(instance, loginSupportProvider.get());
    PhotoPreviewInjector.setCheckService(instance, checkSupport.get());
    PhotoPreviewInjector.setImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Login, OSS and web API services for the phone-certify presenter. PhoneCertifyPopup gets its
   * presenter separately from phoneCertifyPresenter(presenterModule).
   */
  public final PhoneCertifyPresenter injectPhoneCertifyPresenter(PhoneCertifyPresenter instance) {
    PhoneCertifyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PhoneCertifyPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    PhoneCertifyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Five services, including WeChat support. The bind-phone screen gets its presenter from
   * phoneBindPresenter(presenterModule) in injectBindPhoneActivity, not from this helper.
   */
  public final PhoneBindPresenter injectPhoneBindPresenter(PhoneBindPresenter instance) {
    PhoneBindPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    PhoneBindPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    PhoneBindPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PhoneBindPresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
    PhoneBindPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Matches injectPersonalDetailActivity, except that the app-config support is added first. Both
   * detail screens ask the same personalDetailPresenter factory for their presenter.
   */
  public final PersonalNewDetailActivity injectPersonalNewDetailActivity(PersonalNewDetailActivity instance) {
    PersonalNewDetailActivityMembersInjector.injectAppConfigSupport(instance, appConfigSupport.get());
    PersonalNewDetailActivityMembersInjector.injectPersonalDetailPresenter(instance, PresenterModule_PersonalDetailPresenterFactory.personalDetailPresenter(presenterModule));
    PersonalNewDetailActivityMembersInjector.injectCheckService(instance, checkSupport.get());
    PersonalNewDetailActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PersonalNewDetailActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PersonalNewDetailActivityMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Login, web API, IM, OSS and suggest services. The suggest provider is shared with the
   * recommend, random-match and conversation presenters.
   */
  public final PersonalDetailPresenter injectPersonalDetailPresenter(PersonalDetailPresenter instance) {
    PersonalDetailPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PersonalDetailPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    PersonalDetailPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    PersonalDetailPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    PersonalDetailPresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
    return instance;
  }

  /**
   * A presenter from personalDetailPresenter(presenterModule), then check, router, login and IM
   * services. These are the same four services PersonalNewDetailActivity receives, in the same
   * order.
   */
  public final PersonalDetailActivity injectPersonalDetailActivity(PersonalDetailActivity instance) {
    PersonalDetailActivityInjector.injectPersonalDetailPresenter(instance, PresenterModule_PersonalDetailPresenterFactory.personalDetailPresenter(presenterModule));
    PersonalDetailActivityInjector.injectCheckService(instance, checkSupport.get());
    PersonalDetailActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    PersonalDetailActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    PersonalDetailActivityInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Same five services, in the same order, as injectChargePresenter: web API, login, diamond,
   * recharge support (passed as the charge service) and WeChat support. These two helpers are the
   * only readers of rechargeSupport.
   */
  public final PayPresenter injectPayPresenter(PayPresenter instance) {
    PayPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    PayPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PayPresenterMembersInjector.injectDiamondService(instance, diamondSupport.get());
    PayPresenterMembersInjector.injectChargeService(instance, rechargeSupport.get());
    PayPresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
    return instance;
  }

  /**
   * Seven values for the pay popup: app config, a presenter from payPresenter(presenterModule),
   * router, login, WeChat, Alipay and web API. It is one of the three targets that read
   * alipaySupport.
   */
  public final PayPopup injectPayPopup(PayPopup instance) {
    PayPopup_MembersInjector.injectAppConfigSupport(instance, appConfigSupport.get());
    PayPopup_MembersInjector.injectPayPresenter(instance, PresenterModule_PayPresenterFactory.payPresenter(presenterModule));
    PayPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    PayPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    PayPopup_MembersInjector.injectWxService(instance, wxSupportProvider.get());
    PayPopup_MembersInjector.injectAlipayService(instance, alipaySupport.get());
    PayPopup_MembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Login, web API, OSS and IM services for the online-users presenter.
   */
  public final OnlinePresenter injectOnlinePresenter(OnlinePresenter instance) {
    OnlinePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    OnlinePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    OnlinePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    OnlinePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Router, a presenter from onlinePresenter(presenterModule), and login. The screen gets no IM
   * service even though its presenter does.
   */
  public final OnlineActivity injectOnlineActivity(OnlineActivity instance) {
    OnlineInjector.setRouterService(instance, routerManagerProvider.get());
  OnlineInjector.setOnlinePresenter(instance, PresenterModule_OnlinePresenterFactory.onlinePresenter(presenterModule));
    OnlineInjector.setLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Web API, OSS and login only. The notification support implementation is not given
   * notificationSupportProvider, so nothing here feeds it back into itself.
   */
  public final NotificationSupportImpl injectNotificationSupportImpl(NotificationSupportImpl instance) {
    NotificationSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    NotificationSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
    NotificationSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Five values for the new-message notification settings screen. They include a presenter from
   * settingNewMessagePresenter(presenterModule) and the notification service from
   * notificationSupportProvider.
   */
  public final NewMessageNotificationActivity injectNewMessageNotificationActivity(NewMessageNotificationActivity instance) {
    NewMessageNotificationInjector.setLoginService(instance, loginSupportProvider.get());
    NewMessageNotificationInjector.setRouterService(instance, routerManagerProvider.get());
    NewMessageNotificationInjector.setSettingNewMessagePresenter(instance, PresenterModule_SettingNewMessagePresenterFactory.settingNewMessagePresenter(presenterModule));
    NewMessageNotificationInjector.setNotificationService(instance, notificationSupportProvider.get());
    NewMessageNotificationInjector.setCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * Only contact and IM services. This presenter gets neither login nor the web API from the
   * component.
   */
  public final NewFriendPresenter injectNewFriendPresenter(NewFriendPresenter instance) {
    NewFriendPresenterMembersInjector.injectContactService(instance, contactSupport.get());
    NewFriendPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * A presenter from newFriendPresenter(presenterModule) and the router. These are the only two
   * values this fragment receives.
   */
  public final NewFriendFragment injectNewFriendFragment(NewFriendFragment instance) {
    NewFriendFragmentMembersInjector.injectFriendPresenter(instance, PresenterModule_NewFriendPresenterFactory.newFriendPresenter(presenterModule));
    NewFriendFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Uses squarePresenter(presenterModule), the same factory as SquareFragment, with web API,
   * login, OSS and router. SquareFragment also adds the check service.
   */
  public final MyMarriageFragment injectMyMarriageFragment(MyMarriageFragment instance) {
    MyMarriageFragmentMembersInjector.injectSquarePresenter(instance, PresenterModule_SquarePresenterFactory.squarePresenter(presenterModule));
    MyMarriageFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
    MyMarriageFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MyMarriageFragmentMembersInjector.injectOssService(instance, ossSupportProvider.get());
    MyMarriageFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * A presenter from incomeInfoPresenter(presenterModule), then router, login and check services.
   */
  public final MyIncomeActivity injectMyIncomeActivity(MyIncomeActivity instance) {
    MyIncomeInjector.setIncomePresenter(instance, PresenterModule_IncomeInfoPresenterFactory.incomeInfoPresenter(presenterModule));
    MyIncomeInjector.setRouterService(instance, routerManagerProvider.get());
    MyIncomeInjector.setLoginService(instance, loginSupportProvider.get());
    MyIncomeInjector.setCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * Five values: WeChat support, a presenter from certifyPresenter(presenterModule), router, login
   * and the config manager.
   */
  public final MyCertificationActivity injectMyCertificationActivity(MyCertificationActivity instance) {
    MyCertificationInjector.setWxService(instance, wxSupportProvider.get());
    MyCertificationInjector.setCertifyPresenter(instance, PresenterModule_CertifyPresenterFactory.certifyPresenter(presenterModule));
    MyCertificationInjector.setRouterService(instance, routerManagerProvider.get());
    MyCertificationInjector.setLoginService(instance, loginSupportProvider.get());
    MyCertificationInjector.setConfigService(instance, configManagerProvider.get());
    return instance;
  }

  /**
   * Seven services, the most given to any presenter in this component: suggest, contact, login,
   * IM, conversation database, web API and OSS.
   */
  public final MsgFriPresenter injectMsgFriPresenter(MsgFriPresenter instance) {
    MsgFriPresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
    MsgFriPresenterMembersInjector.injectContactService(instance, contactSupport.get());
    MsgFriPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MsgFriPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    MsgFriPresenterMembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
    MsgFriPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    MsgFriPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * Login, web API and OSS services for the moment presenter.
   */
  public final MomentPresenter injectMomentPresenter(MomentPresenter instance) {
    MomentPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MomentPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    MomentPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * Like injectMomentPresenter, plus the config manager. It is the only moment presenter that
   * receives configuration.
   */
  public final MomentPostPresenter injectMomentPostPresenter(MomentPostPresenter instance) {
    MomentPostPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MomentPostPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    MomentPostPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    MomentPostPresenterMembersInjector.injectConfigService(instance, configManagerProvider.get());
    return instance;
  }

  /**
   * A presenter from momentPostPresenter(presenterModule) and the login service only.
   */
  public final MomentPostActivity injectMomentPostActivity(MomentPostActivity instance) {
    MomentPostActivityMembersInjector.injectPostPresenter(
        instance, PresenterModule_MomentPostPresenterFactory.momentPostPresenter(presenterModule));
    MomentPostActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Login, web API, OSS and IM services for the moment-more presenter.
   */
  public final MomentMorePresenter injectMomentMorePresenter(MomentMorePresenter instance) {
    MomentMorePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MomentMorePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    MomentMorePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    MomentMorePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Uses plazaPresenter(presenterModule) with check, web API, router, login and IM.
   * injectTheMomentFragment injects the same six values in the same order.
   */
  public final MomentFragment injectMomentFragment(MomentFragment instance) {
    MomentFragmentMembersInjector.injectPlazaPresenter(
        instance, PresenterModule_PlazaPresenterFactory.plazaPresenter(presenterModule));
    MomentFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    MomentFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
    MomentFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MomentFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MomentFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Passes the router as RouteManager and the login provider as LoginSupport. It is one of two
   * message providers injected here, and both take the router this way.
   */
  public final MomentCommentProvider injectMomentCommentProvider(MomentCommentProvider instance) {
    MomentCommentProvider_MembersInjector.injectRouteManager(instance, routerManagerProvider.get());
    MomentCommentProvider_MembersInjector.injectLoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * A presenter from momentPresenter(presenterModule), then check, router and login services.
   */
  public final MomentActivity injectMomentActivity(MomentActivity instance) {
    MomentActivityMembersInjector.injectMomentPresenter(
        instance, PresenterModule_MomentPresenterFactory.momentPresenter(presenterModule));
    MomentActivityMembersInjector.injectCheckService(instance, checkSupport.get());
    MomentActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MomentActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * IM, OSS, login, WeChat and web API services for the mine presenter.
   */
  public final MinePresenter injectMinePresenter(MinePresenter instance) {
    MinePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    MinePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    MinePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MinePresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
    MinePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Uses likePresenter(presenterModule), shared with LikeMeFragment, LikeActivity,
   * BothLikeFragment and CheckedMeFragment. It adds router, check and login.
   */
  public final MineLikeFragment injectMineLikeFragment(MineLikeFragment instance) {
    MineLikeFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MineLikeFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    MineLikeFragmentMembersInjector.injectLikePresenter(
        instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
    MineLikeFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Six values: pop-up support, a presenter from minePresenter(presenterModule), router, login,
   * notification and check.
   */
  public final MineFragment injectMineFragment(MineFragment instance) {
    MineFragmentMembersInjector.injectPopSupport(instance, popSupport.get());
    MineFragmentMembersInjector.injectMinePresenter(
        instance, PresenterModule_MinePresenterFactory.minePresenter(presenterModule));
    MineFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MineFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MineFragmentMembersInjector.injectNotificationService(
        instance, notificationSupportProvider.get());
    MineFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * Web API and login only. The messageSupport provider that wraps the message service is not
   * passed to this implementation.
   */
  public final MessageSupportImpl injectMessageSupportImpl(MessageSupportImpl instance) {
    MessageSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    MessageSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Besides four services, this presenter is given the object returned by
   * messagePresenter(presenterModule) through injectMessagePresenter. MessageFragment asks the
   * same factory.
   */
  public final MessagePresenter injectMessagePresenter(MessagePresenter instance) {
    MessagePresenterMembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
    MessagePresenterMembersInjector.injectMessagePresenter(
        instance, PresenterModule_MessagePresenterFactory.messagePresenter(presenterModule));
    MessagePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    MessagePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MessagePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Five services and no presenter: router, IM, web API, login and OSS.
   */
  public final MessageNotificationActivity injectMessageNotificationActivity(
      MessageNotificationActivity instance) {
    MessageNotificationInjector.setRouterService(instance, routerManagerProvider.get());
    MessageNotificationInjector.setImService(instance, imSupportProvider.get());
    MessageNotificationInjector.setWebApi(instance, webApiProvider.get());
    MessageNotificationInjector.setLoginService(instance, loginSupportProvider.get());
    MessageNotificationInjector.setOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * Login, OSS, IM, conversation database and web API services for the interact presenter.
   */
  public final MessageInteractPresenter injectMessageInteractPresenter(
      MessageInteractPresenter instance) {
    MessageInteractPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MessageInteractPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    MessageInteractPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    MessageInteractPresenterMembersInjector.injectConversationDbService(
        instance, conversationDbSupport.get());
    MessageInteractPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * A presenter from messageInteractPresenter(presenterModule), placed second, with router, login,
   * IM and conversation database services around it.
   */
  public final MessageInteractFragment injectMessageInteractFragment(
      MessageInteractFragment instance) {
    MessageInteractFragmentMembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    MessageInteractFragmentMembersInjector.injectInteractPresenter(
        instance,
        PresenterModule_MessageInteractPresenterFactory.messageInteractPresenter(presenterModule));
    MessageInteractFragmentMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    MessageInteractFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    MessageInteractFragmentMembersInjector.injectConversationDbService(
        instance, conversationDbSupport.get());
    return instance;
  }

  /**
   * Uses messagePresenter(presenterModule), then router, login, notification, check, conversation
   * database and IM. That is seven values in total.
   */
  public final MessageFragment injectMessageFragment(MessageFragment instance) {
    MessageFragmentMembersInjector.injectMessagePresenter(
        instance, PresenterModule_MessagePresenterFactory.messagePresenter(presenterModule));
    MessageFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    MessageFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MessageFragmentMembersInjector.injectNotificationService(
        instance, notificationSupportProvider.get());
    MessageFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    MessageFragmentMembersInjector.injectConversationDbService(
        instance, conversationDbSupport.get());
    MessageFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Six services. This is one of five helpers that read reportSupport, passed here as the
   * data-report service.
   */
  public final MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    MainPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    MainPresenterMembersInjector.injectContactService(instance, contactSupport.get());
    MainPresenterMembersInjector.injectDataReportService(instance, reportSupport.get());
    MainPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    MainPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Nine calls. popSupport.get() is passed twice, once through setIPopString and once through
   * setPopupService, so the screen holds the pop-up support under two members.
   */
  public final MainActivity injectMainActivity(MainActivity instance) {
    MainInjector.setDiamondService(instance, diamondSupport.get());
    MainInjector.setIPopString(instance, popSupport.get());
    MainInjector.setMainPresenter(
        instance, PresenterModule_MainPresenterFactory.mainPresenter(presenterModule));
    MainInjector.setRouterService(instance, routerManagerProvider.get());
    MainInjector.setCheckService(instance, checkSupport.get());
    MainInjector.setLoginService(instance, loginSupportProvider.get());
    MainInjector.setWxService(instance, wxSupportProvider.get());
    MainInjector.setImSupport(instance, imSupportProvider.get());
    MainInjector.setPopupService(instance, popSupport.get());
    return instance;
  }

  /**
   * Router, web API and OSS. The login support implementation is not handed loginSupportProvider,
   * so it never receives a reference back to its own provider.
   */
  public final LoginSupportImpl injectLoginSupportImpl(LoginSupportImpl instance) {
    LoginSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    LoginSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    LoginSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * Login, IM, OSS and web API services for the phone-login presenter.
   */
  public final LoginPhonePresenter injectLoginPhonePresenter(LoginPhonePresenter instance) {
    LoginPhonePresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    LoginPhonePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    LoginPhonePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    LoginPhonePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * The injector member named for a login-code presenter receives the result of
   * phoneLoginPresenter(presenterModule), not loginCodePresenter. Update-app support, router and
   * login follow.
   */
  public final LoginPhoneActivity injectLoginPhoneActivity(LoginPhoneActivity instance) {
    LoginPhoneActivityInjector.injectLoginCodePresenter(
        instance, PresenterModule_PhoneLoginPresenterFactory.phoneLoginPresenter(presenterModule));
    LoginPhoneActivityInjector.injectAppVersionService(instance, updateAppSupport.get());
    LoginPhoneActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    LoginPhoneActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Seven values. The member named LoginCodePresenter gets loginCodePresenter(presenterModule),
   * unlike LoginPhoneActivity, whose member of that name gets the phone-login factory's result.
   */
  public final LoginNewActivity injectLoginNewActivity(LoginNewActivity instance) {
    LoginNewActivityInjector.injectAppConfigService(instance, appConfigSupport.get());
    LoginNewActivityInjector.injectImService(instance, imSupportProvider.get());
    LoginNewActivityInjector.injectLoginCodePresenter(
        instance, PresenterModule_LoginCodePresenterFactory.loginCodePresenter(presenterModule));
    LoginNewActivityInjector.injectAppVersionService(instance, updateAppSupport.get());
    LoginNewActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    LoginNewActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    LoginNewActivityInjector.injectWxService(instance, wxSupportProvider.get());
    return instance;
  }

  /**
   * Login, web API, IM and WeChat services for the login-code presenter.
   */
  public final LoginCodePresenter injectLoginCodePresenter(LoginCodePresenter instance) {
    LoginCodePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    LoginCodePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    LoginCodePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    LoginCodePresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
    return instance;
  }

  /**
   * Login, web API, OSS and IM services for the like presenter that the five like-related targets
   * request from the module.
   */
  public final LikePresenter injectLikePresenter(LikePresenter instance) {
    LikePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    LikePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    LikePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    LikePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * The same factory and services as injectMineLikeFragment, plus the IM service.
   */
  public final LikeMeFragment injectLikeMeFragment(LikeMeFragment instance) {
    LikeMeFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    LikeMeFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    LikeMeFragmentMembersInjector.injectLikePresenter(
        instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
    LikeMeFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    LikeMeFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

    /**
     * Qualifies the module as this.presenterModule. The constructor parameter in initServices has
     * the same name, but here the field is the only candidate, so the result matches the
     * unqualified uses elsewhere.
     */
    public final LikeActivity injectLikeActivity(LikeActivity instance) {
        LikeActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        LikeActivityInjector
                .injectLikePresenter(
                        instance, PresenterModule_LikePresenterFactory.likePresenter(this.presenterModule));
        LikeActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Login, OSS and web API services for the invite presenter.
     */
    public final InvitePresenter injectInvitePresenter(InvitePresenter instance) {
        InvitePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        InvitePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        InvitePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Web API, OSS and login. insideAppMessageSupport is not passed to its own implementation.
     */
    public final InsideAppMessageSupportImpl injectInsideAppMessageSupportImpl(
            InsideAppMessageSupportImpl instance) {
        InsideAppMessageSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        InsideAppMessageSupportImpl_MembersInjector.injectOssService(
                instance, ossSupportProvider.get());
        InsideAppMessageSupportImpl_MembersInjector.injectLoginService(
                instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Five services, including the config manager, for the info-entry presenter. InfoEntryActivity
     * asks infoEntryPresenter(presenterModule) for its own presenter.
     */
    public final InfoEntryPresenter injectInfoEntryPresenter(InfoEntryPresenter instance) {
        InfoEntryPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        InfoEntryPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        InfoEntryPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        InfoEntryPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        InfoEntryPresenterMembersInjector.injectConfigService(instance, configManagerProvider.get());
        return instance;
    }

    /**
     * Login, web API and IM services. SettingNewMessagePresenter receives the same three services
     * in the same order.
     */
    public final SettingPresenter injectSettingPresenter(SettingPresenter instance) {
        SettingPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        SettingPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        SettingPresenterMembersInjector.injectImService(instance, imSupportProvider.get());

        return instance;
    }

    /**
     * Same three services as injectSettingPresenter. The new-message settings screen gets its
     * presenter from settingNewMessagePresenter(presenterModule) instead of this helper.
     */
    public final SettingNewMessagePresenter injectSettingNewMessagePresenter(
            SettingNewMessagePresenter instance) {
        SettingNewMessagePresenterMembersInjector.injectLoginService(
                instance, loginSupportProvider.get());
        SettingNewMessagePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        SettingNewMessagePresenterMembersInjector.injectImService(instance, imSupportProvider.get());

        return instance;
    }

    /**
     * Uses settingPresenter(presenterModule), shared with CommonSettingsActivity,
     * AccountSecurityActivity and PrivacySetActivity. It adds login, router, notification and
     * check. AccountSecurityActivity receives the same five values.
     */
    public final SettingActivity injectSettingActivity(SettingActivity instance) {
        SettingActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        SettingActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        SettingActivityInjector.injectSettingPresenter(
                instance, PresenterModule_SettingPresenterFactory.settingPresenter(this.presenterModule));
        SettingActivityInjector.injectNotificationService(instance, notificationSupportProvider.get());
        SettingActivityInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Web API and login services for the set-WeChat presenter.
     */
    public final SetWechatPresenter injectSetWechatPresenter(SetWechatPresenter instance) {
        SetWechatPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        SetWechatPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Router, a presenter from setWechatPresenter(presenterModule), web API and login.
     */
    public final SetWechatActivity injectSetWechatActivity(SetWechatActivity instance) {
        SetWechatActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        SetWechatActivityInjector.injectSetWechatPresenter(
                instance,
                PresenterModule_SetWechatPresenterFactory.setWechatPresenter(this.presenterModule));
        SetWechatActivityInjector.injectWebApi(instance, webApiProvider.get());
        SetWechatActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Uses greetingPresenter(presenterModule), the same factory as GreetingActivity, plus the
     * config manager.
     */
    public final SetAudioActivity injectSetAudioActivity(SetAudioActivity instance) {
        SetAudioActivityInjector.injectGreetingPresenter(
                instance,
                PresenterModule_GreetingPresenterFactory.greetingPresenter(this.presenterModule));
        SetAudioActivityInjector.injectConfigService(instance, configManagerProvider.get());
        return instance;
    }

    /**
     * A presenter from earningDetailPresenter(presenterModule) and the router.
     */
    public final RevenueDetailsActivity injectRevenueDetailsActivity(RevenueDetailsActivity instance) {
        RevenueDetailsActivityInjector.injectEarningDetailPresenter(
                instance,
                PresenterModule_EarningDetailPresenterFactory.earningDetailPresenter(this.presenterModule));
        RevenueDetailsActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Web API, login, OSS and router for the report support implementation. It does not receive
     * reportSupport.
     */
    public final ReportSupportImpl injectReportSupportImpl(ReportSupportImpl instance) {
        ReportSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ReportSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ReportSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        ReportSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * A presenter from expendListPresenter(presenterModule) and login. ExpendListFragment uses the
     * same factory and adds the router.
     */
    public final ExpendListActivity injectExpendListActivity(ExpendListActivity instance) {
        ExpendListActivityInjector.injectExpendPresenter(
                instance,
                PresenterModule_ExpendListPresenterFactory.expendListPresenter(this.presenterModule));
        ExpendListActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Login, OSS and web API services for the expend-detail presenter.
     */
    public final ExpendDetailPresenter injectExpendDetailPresenter(ExpendDetailPresenter instance) {
        ExpendDetailPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ExpendDetailPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ExpendDetailPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * A presenter from expendDetailPresenter(presenterModule) and the router.
     */
    public final ExpendDetailActivity injectExpendDetailActivity(ExpendDetailActivity instance) {
        ExpendDetailActivityInjector.injectExpendDetailPresenter(
                instance,
                PresenterModule_ExpendDetailPresenterFactory.expendDetailPresenter(this.presenterModule));
        ExpendDetailActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Web API, login, OSS and IM services for the exit presenter.
     */
    public final ExitPresenter injectExitPresenter(ExitPresenter instance) {
        ExitPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        ExitPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ExitPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ExitPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * A presenter from exitPresenter(presenterModule), login and router for the exit popup.
     */
    public final ExitPopup injectExitPopup(ExitPopup instance) {
        ExitPopup_MembersInjector
                .injectExitPresenter(
                        instance, PresenterModule_ExitPresenterFactory.exitPresenter(this.presenterModule));
        ExitPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ExitPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * The presenter comes from exchangeCrystallistPresenter, with that lowercase spelling in the
     * module, followed by router, login and check.
     */
    public final ExchangeRecordListActivity injectExchangeRecordListActivity(
            ExchangeRecordListActivity instance) {
        ExchangeRecordListActivityInjector.injectExchangeCrystalListPresenter(
                instance,
                PresenterModule_ExchangeCrystallistPresenterFactory.exchangeCrystallistPresenter(
                        this.presenterModule));
        ExchangeRecordListActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        ExchangeRecordListActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        ExchangeRecordListActivityInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Login, OSS and web API. ExchangeCrystalListPresenter receives the same three services in the
     * same order.
     */
    public final ExchangeCrystalPresenter injectExchangeCrystalPresenter(
            ExchangeCrystalPresenter instance) {
        ExchangeCrystalPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ExchangeCrystalPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ExchangeCrystalPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Same three services as the exchange-crystal presenter.
     */
    public final ExchangeCrystalListPresenter injectExchangeCrystalListPresenter(
            ExchangeCrystalListPresenter instance) {
        ExchangeCrystalListPresenterMembersInjector.injectLoginService(
                instance, loginSupportProvider.get());
        ExchangeCrystalListPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ExchangeCrystalListPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * A presenter from exchangeCrystalPresenter(presenterModule), then router, login and check,
     * the same trailing services as ExchangeRecordListActivity.
     */
    public final ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
        ExchangeActivityInjector
                .injectExchangeCrystalPresenter(
                        instance,
                        PresenterModule_ExchangeCrystalPresenterFactory.exchangeCrystalPresenter(
                                this.presenterModule));
        ExchangeActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        ExchangeActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        ExchangeActivityInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * One of the four recommend-list fragments. It uses the recommendPresenter factory and the
     * conversation database, router, check and login services.
     */
    public final ExcellentFragment injectExcellentFragment(ExcellentFragment instance) {
        ExcellentFragmentMembersInjector.injectRecommendPresenter(
                instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(this.presenterModule));
        ExcellentFragmentMembersInjector.injectConversationDbService(
                instance, conversationDbSupport.get());
        ExcellentFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        ExcellentFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
        ExcellentFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());

        return instance;
    }

    /**
     * A presenter from infoEditPresenter(presenterModule), login and router.
     */
    public final EditUserInformationActivity injectEditUserInformationActivity(
            EditUserInformationActivity instance) {
        EditUserInformationActivityInjector.injectInfoEditPresenter(
                instance, PresenterModule_InfoEditPresenterFactory.infoEditPresenter(this.presenterModule));
        EditUserInformationActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        EditUserInformationActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Login, OSS and web API services for the earning-detail presenter.
     */
    public final EarningDetailPresenter injectEarningDetailPresenter(EarningDetailPresenter instance) {
        EarningDetailPresenterMembersInjector.injectLoginService(instance,
                loginSupportProvider.get());
        EarningDetailPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        EarningDetailPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login, web API and OSS services for the dislike presenter.
     */
    public final DislikePresenter injectDislikePresenter(DislikePresenter instance) {
        DislikePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        DislikePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        DislikePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * The member named BlackPresenter receives blackListPresenter(presenterModule). The router is
     * the only service.
     */
    public final DislikeListActivity injectDislikeListActivity(DislikeListActivity instance) {
        DislikeListActivityMembersInjector.injectBlackPresenter(instance,
                PresenterModule_BlackListPresenterFactory.blackListPresenter(this.presenterModule));
        DislikeListActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Gives the diamond support app config, web API, OSS (under the injector name OssManager) and
     * login. diamondSupport itself is not passed in.
     */
    public final DiamondSupportImpl injectDiamondSupportImpl(DiamondSupportImpl instance) {
        DiamondSupportImpl_MembersInjector.injectIAppConfigSupport(instance, appConfigSupport.get());
        DiamondSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        DiamondSupportImpl_MembersInjector.injectOssManager(instance, ossSupportProvider.get());
        DiamondSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Router, IM, web API and login with no presenter. DelistingDateDetialActivity,
     * FreeGoldCoinsActivity and ZhengHunActivity receive exactly these four services in this
     * order.
     */
    public final DelistingStoryActivity injectDelistingStoryActivity(DelistingStoryActivity instance) {
        DelistingStoryActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        DelistingStoryActivityMembersInjector.injectImService(instance, imSupportProvider.get());
        DelistingStoryActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
        DelistingStoryActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Login, web API, OSS and IM services for the delisting-date presenter.
     */
    public final DelistingDatePresenter injectDelistingDatePresenter(DelistingDatePresenter instance) {
        DelistingDatePresenterMembersInjector.injectLoginService(
                instance, loginSupportProvider.get());
        DelistingDatePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        DelistingDatePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        DelistingDatePresenterMembersInjector.injectImService(instance, imSupportProvider.get());

        return instance;
    }

    /**
     * A presenter from delistingDatePresenter(presenterModule), then web API, OSS, login and
     * router.
     */
    public final DelistingDateFragment injectDelistingDateFragment(DelistingDateFragment instance) {
        DelistingDateFragmentInjector.injectDelistingDatePresenter(
                instance,
                PresenterModule_DelistingDatePresenterFactory.delistingDatePresenter(this.presenterModule));
        DelistingDateFragmentInjector.injectWebApi(instance, webApiProvider.get());
        DelistingDateFragmentInjector.injectOssService(instance, ossSupportProvider.get());
        DelistingDateFragmentInjector.injectLoginService(instance, loginSupportProvider.get());
        DelistingDateFragmentInjector.injectRouterService(instance, routerManagerProvider.get());

        return instance;
    }

    /**
     * Same four services, in the same order, as injectDelistingStoryActivity.
     */
    public final DelistingDateDetialActivity injectDelistingDateDetialActivity(DelistingDateDetialActivity instance) {
        DelistingDateDetialActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        DelistingDateDetialActivityMembersInjector.injectImService(instance, imSupportProvider.get());
        DelistingDateDetialActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
        DelistingDateDetialActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * A presenter from converFragmentPresenter(presenterModule), then router, check, IM and login.
     */
    public final CustomCustomConversationFragment injectCustomCustomConversationFragment(CustomCustomConversationFragment instance) {
        CustomCustomConversationFragmentMembersInjector.injectPresenter(instance, PresenterModule_ConverFragmentPresenterFactory.converFragmentPresenter(presenterModule));
        CustomCustomConversationFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        CustomCustomConversationFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
        CustomCustomConversationFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
        CustomCustomConversationFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Web API, login and IM, with IM passed through a member named ImSupport. There is no
     * presenter.
     */
    public final CustomConversationListFragment injectCustomConversationListFragment(CustomConversationListFragment instance) {
        CustomConversationListFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
        CustomConversationListFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CustomConversationListFragmentMembersInjector.injectImSupport(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Login, OSS and web API services for the coupon presenter. CouponActivity gets its presenter
     * from couponPresenter(presenterModule).
     */
    public final CouponPresenter injectCouponPresenter(CouponPresenter instance) {
        CouponPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CouponPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CouponPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Web API, login and check. conversationSupport, the provider this implementation likely
     * backs, is not passed to it.
     */
    public final ConversationSupportImpl injectConversationSupportImpl(ConversationSupportImpl instance) {
        ConversationSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ConversationSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ConversationSupportImpl_MembersInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Six services, including contact and suggest, for the conversation presenter.
     */
    public final ConversationPresenter injectConversationPresenter(ConversationPresenter instance) {
        ConversationPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ConversationPresenterMembersInjector.injectContactService(instance, contactSupport.get());
        ConversationPresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        ConversationPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ConversationPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        ConversationPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Web API, OSS and login for the conversation database support. It does not receive
     * conversationDbSupport.
     */
    public final ConversationDbSupport injectConversationDbSupport(ConversationDbSupport instance) {
        ConversationDbSupport_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ConversationDbSupport_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        ConversationDbSupport_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Eight values. It is one of two targets that read insideAppMessageSupport, and the only
     * screen that gets both the conversation presenter and the conversation database service.
     */
    public final ConversationActivity injectConversationActivity(ConversationActivity instance) {
        ConversationActivityInjector.injectConversationPresenter(instance, PresenterModule_ConversationPresenterFactory.conversationPresenter(presenterModule));
        ConversationActivityInjector.injectConversationDbService(instance, conversationDbSupport.get());
        ConversationActivityInjector.injectRouterService(instance, routerManagerProvider.get());
        ConversationActivityInjector.injectLoginService(instance, loginSupportProvider.get());
        ConversationActivityInjector.injectInsideMsgService(instance, insideAppMessageSupport.get());
        ConversationActivityInjector.injectImService(instance, imSupportProvider.get());
        ConversationActivityInjector.injectCheckService(instance, checkSupport.get());
        ConversationActivityInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login, conversation support, IM, OSS and web API. It is the only presenter that reads
     * conversationSupport apart from SingleCallPresenter.
     */
    public final ConverFragmentPresenter injectConverFragmentPresenter(ConverFragmentPresenter instance) {
        ConverFragmentPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ConverFragmentPresenterMembersInjector.injectConversationService(instance, conversationSupport.get());
        ConverFragmentPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        ConverFragmentPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        ConverFragmentPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Web API, login, OSS and suggest. contactSupport is not passed to its own implementation.
     */
    public final ContactSupportImpl injectContactSupportImpl(ContactSupportImpl instance) {
        ContactSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        ContactSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ContactSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        ContactSupportImpl_MembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        return instance;
    }

    /**
     * Login, router and a presenter from settingPresenter(presenterModule). This is the smallest
     * of the four settings-screen helpers.
     */
    public final CommonSettingsActivity injectCommonSettingsActivity(CommonSettingsActivity instance) {
        CommonSettingsActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CommonSettingsActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        CommonSettingsActivityMembersInjector.injectSettingPresenter(instance, PresenterModule_SettingPresenterFactory.settingPresenter(presenterModule));
        return instance;
    }

    /**
     * Login, OSS, IM, conversation database and web API. CloseFriendsFragment, however, gets its
     * presenter from the interactPresenter factory.
     */
    public final CloseFriendsPresenter injectCloseFriendsPresenter(CloseFriendsPresenter instance) {
        CloseFriendsPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CloseFriendsPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CloseFriendsPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        CloseFriendsPresenterMembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
        CloseFriendsPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login, web API and conversation database services for the busy presenter.
     */
    public final BusyPresenter injectBusyPresenter(BusyPresenter instance) {
        BusyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        BusyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        BusyPresenterMembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
        return instance;
    }

    /**
     * Router, check, the shared likePresenter factory and login. These are the same four values
     * CheckedMeFragment receives.
     */
    public final BothLikeFragment injectBothLikeFragment(BothLikeFragment instance) {
        BothLikeFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        BothLikeFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
        BothLikeFragmentMembersInjector.injectLikePresenter(instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
        BothLikeFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Login and web API services for the bank-card presenter.
     */
    public final BankCardPresenter injectBankCardPresenter(BankCardPresenter instance) {
        BankCardPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        BankCardPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login, web API and IM services for the autograph presenter. DatingSignatureActivity asks
     * autographPresenter(presenterModule) for its instance.
     */
    public final AutographPresenter injectAutographPresenter(AutographPresenter instance) {
        AutographPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AutographPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        AutographPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Login, web API and OSS services for the audio presenter.
     */
    public final AudioPresenter injectAudioPresenter(AudioPresenter instance) {
        AudioPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AudioPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        AudioPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * Web API and login. appConfigSupport is not passed to its own implementation.
     */
    public final AppConfigSupportImpl injectAppConfigSupportImpl(AppConfigSupportImpl instance) {
        AppConfigSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        AppConfigSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Web API and login for the Alipay support implementation.
     */
    public final AlipaySupportImpl injectAlipaySupportImpl(AlipaySupportImpl instance) {
        AlipaySupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        AlipaySupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * A presenter from chargeListPresenter(presenterModule) and login. ChargeListFragment receives
     * the same pair.
     */
    public final ChargeListActivity injectChargeListActivity(ChargeListActivity instance) {
        ChargeListActivityMembersInjector.injectChargePresenter(instance, PresenterModule_ChargeListPresenterFactory.chargeListPresenter(presenterModule));
        ChargeListActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Login, web API, OSS and WeChat services for the certify presenter.
     */
    public final CertifyPresenter injectCertifyPresenter(CertifyPresenter instance) {
        CertifyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CertifyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        CertifyPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CertifyPresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
        return instance;
    }

    /**
     * Login, OSS, IM and web API. CallRecordMissedPresenter receives the same four services in the
     * same order.
     */
    public final CallRecordPresenter injectCallRecordPresenter(CallRecordPresenter instance) {
        CallRecordPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CallRecordPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CallRecordPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        CallRecordPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Same services as injectCallRecordPresenter.
     */
    public final CallRecordMissedPresenter injectCallRecordMissedPresenter(CallRecordMissedPresenter instance) {
        CallRecordMissedPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        CallRecordMissedPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        CallRecordMissedPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        CallRecordMissedPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Same as injectCallRecordAllFragment except for the presenter factory, callLogMissedPresenter
     * instead of callLogPresenter. Both go into a member named CallLogPresenter.
     */
    public final CallRecordMissedFragment injectCallRecordMissedFragment(CallRecordMissedFragment instance) {
        CallRecordMissedFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        CallRecordMissedFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
        CallRecordMissedFragmentMembersInjector.injectCallLogPresenter(instance, PresenterModule_CallLogMissedPresenterFactory.callLogMissedPresenter(presenterModule));
        CallRecordMissedFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Router, check, a presenter from callLogPresenter(presenterModule) and login.
     */
    public final CallRecordAllFragment injectCallRecordAllFragment(CallRecordAllFragment instance) {
        CallRecordAllFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        CallRecordAllFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
        CallRecordAllFragmentMembersInjector.injectCallLogPresenter(instance, PresenterModule_CallLogPresenterFactory.callLogPresenter(presenterModule));
        CallRecordAllFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * A presenter from videoBusyPresenter(presenterModule), IM and login.
     */
    public final BusyVideoActivity injectBusyVideoActivity(BusyVideoActivity instance) {
        BusyVideoInjector.setVideoBusyPresenter(instance, PresenterModule_VideoBusyPresenterFactory.videoBusyPresenter(presenterModule));
        BusyVideoInjector.setImService(instance, imSupportProvider.get());
        BusyVideoInjector.setLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Login and web API services for the Alipay-certify presenter.
     */
    public final AlipayCertifyPresenter injectAlipayCertifyPresenter(AlipayCertifyPresenter instance) {
        AlipayCertifyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AlipayCertifyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login, OSS and web API services for the album presenter.
     */
    public final AlbumPresenter injectAlbumPresenter(AlbumPresenter instance) {
        AlbumPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        AlbumPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        AlbumPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login, WeChat and Alipay services, with no presenter or web API.
     */
    public final ActivityTcVipCenter injectActivityTcVipCenter(ActivityTcVipCenter instance) {
        ActivityTcVipCenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ActivityTcVipCenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
        ActivityTcVipCenterMembersInjector.injectAlipayService(instance, alipaySupport.get());
        return instance;
    }

    /**
     * Login (under ILoginSupport), router and IM (under ImSupport).
     */
    public final ActivityTcMatchmaker injectActivityTcMatchmaker(ActivityTcMatchmaker instance) {
        ActivityTcMatchmakerMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
        ActivityTcMatchmakerMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        ActivityTcMatchmakerMembersInjector.injectImSupport(instance, imSupportProvider.get());
        return instance;
    }

  // Each service factory is wrapped so that its instance is created once and then reused.
  public final void initServices(
      PresenterModule presenterModule,
      ServiceModule serviceModule,
      WebApiModule webApiModule) {
    // Each assignment only wraps a factory. No get() call appears in this method, so no service is
    // requested here. The first request comes from whichever inject helper runs first. Each line
    // reads only a module parameter, so the order of these assignments does not matter.
    this.ossSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_OssServiceFactory.create(serviceModule));
    // The router factory. Its provider is passed to most screens and popups, and as RouteManager
    // to the two message providers.
    this.routerManagerProvider =
            Scoping.CachedProvider.wrap(ServiceModule_RouterServiceFactory.create(serviceModule));
    // The login factory, whose provider is read by nearly every helper.
    this.loginSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_LoginServiceFactory.create(serviceModule));
    // The IM factory.
    this.imSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_ImServiceFactory.create(serviceModule));
    // The WeChat factory, read by both WXEntryActivity and WXPayEntryActivity, among others.
    this.wxSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_WxServiceFactory.create(serviceModule));
    // The Alipay factory.
    this.alipaySupport =
            Scoping.CachedProvider.wrap(ServiceModule_AlipayServiceFactory.create(serviceModule));
    // The only provider built from WebApiModule. Every other provider in this method comes from
    // ServiceModule.
    this.webApiProvider =
            Scoping.CachedProvider.wrap(WebApiModule_WebApiFactory.create(webApiModule));
    // The module's app-version factory fills updateAppSupport. Screens receive it under the name
    // AppVersionService.
    this.updateAppSupport =
            Scoping.CachedProvider.wrap(ServiceModule_AppVersionServiceFactory.create(serviceModule));
    // The conversation database factory.
    this.conversationDbSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ConversationDbServiceFactory.create(serviceModule));
    // The check factory.
    this.checkSupport =
            Scoping.CachedProvider.wrap(ServiceModule_CheckServiceFactory.create(serviceModule));
    // The config factory, typed as IConfigManager.
    this.configManagerProvider =
            Scoping.CachedProvider.wrap(ServiceModule_ConfigServiceFactory.create(serviceModule));
    // The diamond factory.
    this.diamondSupport =
            Scoping.CachedProvider.wrap(ServiceModule_DiamondServiceFactory.create(serviceModule));
    // The module method is spelled PoputServiceFactory. Its provider is read as IPopSupport.
    this.popSupport =
            Scoping.CachedProvider.wrap(ServiceModule_PoputServiceFactory.create(serviceModule));
    // The app-config factory.
    this.appConfigSupport =
            Scoping.CachedProvider.wrap(ServiceModule_AppConfigSupportFactory.create(serviceModule));
    // The notification factory.
    this.notificationSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_NotificationServiceFactory.create(serviceModule));
    // The inside-message factory, read only by ConversationActivity and IMSupportImpl.
    this.insideAppMessageSupport =
            Scoping.CachedProvider.wrap(ServiceModule_InsideMsgServiceFactory.create(serviceModule));
    // The conversation factory.
    this.conversationSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ConversationServiceFactory.create(serviceModule));
    // The data-report factory fills reportSupport. Helpers pass it on as DataReportService.
    this.reportSupport =
            Scoping.CachedProvider.wrap(ServiceModule_DataReportServiceFactory.create(serviceModule));
    // The contact factory.
    this.contactSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ContactServiceFactory.create(serviceModule));
    // The suggest factory.
    this.suggestSupportProvider =
            Scoping.CachedProvider.wrap(ServiceModule_SuggestServiceFactory.create(serviceModule));
    // The charge-service factory fills rechargeSupport, which the pay and charge presenters
    // receive as their charge service.
    this.rechargeSupport =
            Scoping.CachedProvider.wrap(ServiceModule_ChargeServiceFactory.create(serviceModule));
    // The floating-window factory, whose only reader is injectIMSupportImpl.
    this.floatingSupport =
            Scoping.CachedProvider.wrap(ServiceModule_FloatingWindowServiceFactory.create(serviceModule));
    // The message factory, whose only reader is injectIMSupportImpl. It is the last of the 23
    // assignments.
    this.messageSupport =
            Scoping.CachedProvider.wrap(ServiceModule_MessageServiceFactory.create(serviceModule));
  }

  /**
   * Same five values as injectSettingActivity, with the shared settingPresenter factory, but set
   * in the order login, router, presenter, notification, check.
   */
  public final AccountSecurityActivity injectAccountSecurityActivity(
      AccountSecurityActivity instance) {
    AccountSecurityActivityMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    AccountSecurityActivityMembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    AccountSecurityActivityMembersInjector.injectSettingPresenter(
        instance, PresenterModule_SettingPresenterFactory.settingPresenter(presenterModule));
    AccountSecurityActivityMembersInjector.injectNotificationService(
        instance, notificationSupportProvider.get());
    AccountSecurityActivityMembersInjector.injectCheckService(
        instance, checkSupport.get());
    return instance;
  }

  /**
   * The member named CloseFriendsPresenter receives interactPresenter(presenterModule). Router,
   * login, IM and conversation database surround it.
   */
  public final CloseFriendsFragment injectCloseFriendsFragment(CloseFriendsFragment instance) {
    CloseFriendsFragmentMembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    CloseFriendsFragmentMembersInjector.injectCloseFriendsPresenter(
        instance, PresenterModule_InteractPresenterFactory.interactPresenter(presenterModule));
    CloseFriendsFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    CloseFriendsFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    CloseFriendsFragmentMembersInjector.injectConversationDbService(
        instance, conversationDbSupport.get());
    return instance;
  }

  /**
   * Router, check, the shared likePresenter factory and login.
   */
  public final CheckedMeFragment injectCheckedMeFragment(CheckedMeFragment instance) {
    CheckedMeFragmentMembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    CheckedMeFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    CheckedMeFragmentMembersInjector.injectLikePresenter(
        instance, PresenterModule_LikePresenterFactory.likePresenter(presenterModule));
    CheckedMeFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Web API, login and data reporting. checkSupport is not passed to its own implementation.
   */
  public final CheckSupportImpl injectCheckSupportImpl(CheckSupportImpl instance) {
    CheckSupportImpl_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    CheckSupportImpl_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    CheckSupportImpl_MembersInjector.injectDataReportService(
        instance, reportSupport.get());
    return instance;
  }

  /**
   * Login and web API services for the charge-setting presenter.
   */
  public final ChargeSettingPresenter injectChargeSettingPresenter(ChargeSettingPresenter instance) {
    ChargeSettingPresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargeSettingPresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * The member named SettingPresenter receives chargeSettingPresenter(presenterModule), not the
   * shared settingPresenter factory.
   */
  public final ChargeSettingActivity injectChargeSettingActivity(ChargeSettingActivity instance) {
    ChargeSettingActivityMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargeSettingActivityMembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    ChargeSettingActivityMembersInjector.injectSettingPresenter(
        instance, PresenterModule_ChargeSettingPresenterFactory.chargeSettingPresenter(presenterModule));
    return instance;
  }

  /**
   * Same five services, in the same order, as injectPayPresenter.
   */
  public final ChargePresenter injectChargePresenter(ChargePresenter instance) {
    ChargePresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    ChargePresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargePresenterMembersInjector.injectDiamondService(
        instance, diamondSupport.get());
    ChargePresenterMembersInjector.injectChargeService(
        instance, rechargeSupport.get());
    ChargePresenterMembersInjector.injectWxService(
        instance, wxSupportProvider.get());
    return instance;
  }

  /**
   * Login and web API services for the charge-list presenter.
   */
  public final ChargeListPresenter injectChargeListPresenter(ChargeListPresenter instance) {
    ChargeListPresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ChargeListPresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * Same presenter factory and login service as ChargeListActivity.
   */
  public final ChargeListFragment injectChargeListFragment(ChargeListFragment instance) {
    ChargeListFragmentInjector.injectChargePresenter(
        instance, PresenterModule_ChargeListPresenterFactory.chargeListPresenter(presenterModule));
    ChargeListFragmentInjector.injectLoginService(
        instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Login and web API services for the report presenter. ReportActivity asks
   * reportPresenter(presenterModule) for its instance.
   */
  public final ReportPresenter injectReportPresenter(ReportPresenter instance) {
    ReportPresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    ReportPresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * A presenter from audioPopupPresenter(presenterModule) and the config manager.
   */
  public final RecordVoiceSignature injectRecordVoiceSignature(RecordVoiceSignature instance) {
    RecordVoiceSignature_MembersInjector.injectAudioPopupPresenter(
        instance, PresenterModule_AudioPopupPresenterFactory.audioPopupPresenter(presenterModule));
    RecordVoiceSignature_MembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    return instance;
  }

  /**
   * Six services. It is one of the seven readers of appConfigSupport and the only presenter among
   * them.
   */
  public final RecommendPresenter injectRecommendPresenter(RecommendPresenter instance) {
    RecommendPresenterMembersInjector.injectAppConfigSupport(
        instance, appConfigSupport.get());
    RecommendPresenterMembersInjector.injectSuggestService(
        instance, suggestSupportProvider.get());
    RecommendPresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RecommendPresenterMembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    RecommendPresenterMembersInjector.injectImService(
        instance, imSupportProvider.get());
    RecommendPresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * Web API and login. rechargeSupport is not passed to its own implementation.
   */
  public final RechargeSupportImpl injectRechargeSupportImpl(RechargeSupportImpl instance) {
    RechargeSupportImpl_MembersInjector.injectWebApi(
        instance, webApiProvider.get());
    RechargeSupportImpl_MembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Seven values, including a presenter from chargePresenter(presenterModule) and both WeChat and
   * Alipay support. It is the widest set of any payment screen here, tied with PayPopup.
   */
  public final RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    RechargeActivityInjector.injectAppConfigSupport(
        instance, appConfigSupport.get());
    RechargeActivityInjector.injectChargePresenter(
        instance, PresenterModule_ChargePresenterFactory.chargePresenter(presenterModule));
    RechargeActivityInjector.injectRouterService(
        instance, routerManagerProvider.get());
    RechargeActivityInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RechargeActivityInjector.injectWxService(
        instance, wxSupportProvider.get());
    RechargeActivityInjector.injectAlipayService(
        instance, alipaySupport.get());
    RechargeActivityInjector.injectWebApi(
        instance, webApiProvider.get());
    return instance;
  }

  /**
   * A presenter from realCertifyAgainPresenter(presenterModule), config and router. It has the
   * same shape as the first-time authentication screen.
   */
  public final RealPersonAuthenticationAgainActivity injectRealPersonAuthenticationAgainActivity(
      RealPersonAuthenticationAgainActivity instance) {
    RealPersonAuthenticationAgainActivityInjector.injectRealCertifyAgainPresenter(
        instance, PresenterModule_RealCertifyAgainPresenterFactory.realCertifyAgainPresenter(presenterModule));
    RealPersonAuthenticationAgainActivityInjector.injectConfigService(
        instance, configManagerProvider.get());
    RealPersonAuthenticationAgainActivityInjector.injectRouterService(
        instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * A presenter from realCertifyPresenter(presenterModule), config and router.
   */
  public final RealPersonAuthenticationActivity injectRealPersonAuthenticationActivity(
      RealPersonAuthenticationActivity instance) {
    RealPersonAuthenticationInjector.injectRealCertifyPresenter(
        instance, PresenterModule_RealCertifyPresenterFactory.realCertifyPresenter(presenterModule));
    RealPersonAuthenticationInjector.injectConfigService(
        instance, configManagerProvider.get());
    RealPersonAuthenticationInjector.injectRouterService(
        instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Login, web API, OSS and config. The repeat-certification presenter receives the same four
   * services in the same order.
   */
  public final RealCertifyPresenter injectRealCertifyPresenter(RealCertifyPresenter instance) {
    RealCertifyPresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RealCertifyPresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    RealCertifyPresenterMembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    RealCertifyPresenterMembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    return instance;
  }

  /**
   * Same four services as injectRealCertifyPresenter.
   */
  public final RealCertifyAgainPresenter injectRealCertifyAgainPresenter(
      RealCertifyAgainPresenter instance) {
    RealCertifyAgainPresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    RealCertifyAgainPresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    RealCertifyAgainPresenterMembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    RealCertifyAgainPresenterMembersInjector.injectConfigService(
        instance, configManagerProvider.get());
    return instance;
  }

  /**
   * Login, suggest, IM, web API and OSS services for the suggest presenter.
   */
  public final SuggestPresenter injectSuggestPresenter(SuggestPresenter instance) {
    SuggestPresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    SuggestPresenterMembersInjector.injectSuggestService(
        instance, suggestSupportProvider.get());
    SuggestPresenterMembersInjector.injectImService(
        instance, imSupportProvider.get());
    SuggestPresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    SuggestPresenterMembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * A presenter from suggestPresenter(presenterModule) and the router.
   */
  public final SuggestPopup injectSuggestPopup(SuggestPopup instance) {
    SuggestPopup_MembersInjector.injectSuggestPresenter(
        instance, PresenterModule_SuggestPresenterFactory.suggestPresenter(presenterModule));
    SuggestPopup_MembersInjector.injectRouterService(
        instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Login, web API, OSS, IM and check. It is the only presenter here that reads checkSupport.
   */
  public final SquarePresenter injectSquarePresenter(SquarePresenter instance) {
    SquarePresenterMembersInjector.injectLoginService(
        instance, loginSupportProvider.get());
    SquarePresenterMembersInjector.injectWebApi(
        instance, webApiProvider.get());
    SquarePresenterMembersInjector.injectOssService(
        instance, ossSupportProvider.get());
    SquarePresenterMembersInjector.injectImService(
        instance, imSupportProvider.get());
    SquarePresenterMembersInjector.injectCheckService(
        instance, checkSupport.get());
    return instance;
  }

  /**
   * The same presenter factory and services as MyMarriageFragment, plus the check service, which
   * is set first.
   */
  public final SquareFragment injectSquareFragment(SquareFragment instance) {
    SquareFragmentInjector.injectCheckService(instance, checkSupport.get());
    SquareFragmentInjector.injectSquarePresenter(instance, PresenterModule_SquarePresenterFactory.squarePresenter(presenterModule));
    SquareFragmentInjector.injectWebApi(instance, webApiProvider.get());
    SquareFragmentInjector.injectLoginService(instance, loginSupportProvider.get());
    SquareFragmentInjector.injectOssService(instance, ossSupportProvider.get());
    SquareFragmentInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Login, IM, router, WeChat and web API. The splash screen itself gets its presenter from
   * welcomePresenter(presenterModule).
   */
  public final SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    SplashPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    SplashPresenterMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    SplashPresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
    SplashPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * App config, a presenter from welcomePresenter(presenterModule), router and login.
   */
  public final SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashInjector.setAppConfigSupport(instance, appConfigSupport.get());
    SplashInjector.setWelcomePresenter(instance, PresenterModule_WelcomePresenterFactory.welcomePresenter(presenterModule));
    SplashInjector.setRouterService(instance, routerManagerProvider.get());
    SplashInjector.setLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Conversation, login, web API, OSS and suggest services for the single-call presenter.
   */
  public final SingleCallPresenter injectSingleCallPresenter(SingleCallPresenter instance) {
    SingleCallPresenterMembersInjector.injectConversationService(instance, conversationSupport.get());
    SingleCallPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    SingleCallPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    SingleCallPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    SingleCallPresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
    return instance;
  }

  /**
   * Injects the call activity from the io.rong.callkit package. It gets a presenter from
   * singleCallPresenter(presenterModule), conversation support, data reporting, login and IM.
   */
  public final SingleCallActivity injectSingleCallActivity(SingleCallActivity instance) {
    SingleCallActivity_MembersInjector.injectSingleCallPresenter(instance, PresenterModule_SingleCallPresenterFactory.singleCallPresenter(presenterModule));
    SingleCallActivity_MembersInjector.injectConversationService(instance, conversationSupport.get());
    SingleCallActivity_MembersInjector.injectDataReportService(instance, reportSupport.get());
    SingleCallActivity_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    SingleCallActivity_MembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Login, OSS, config and web API services for the short-video presenter.
   */
  public final ShortVideoPresenter injectShortVideoPresenter(ShortVideoPresenter instance) {
    ShortVideoPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    ShortVideoPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    ShortVideoPresenterMembersInjector.injectConfigService(instance, configManagerProvider.get());
    ShortVideoPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Config, a presenter from shortVideoPresenter(presenterModule), and router.
   */
  public final ShortVideoActivity injectShortVideoActivity(ShortVideoActivity instance) {
    ShortVideoActivityInjector.injectConfigService(instance, configManagerProvider.get());
    ShortVideoActivityInjector.injectShortVideoPresenter(instance, PresenterModule_ShortVideoPresenterFactory.shortVideoPresenter(presenterModule));
    ShortVideoActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Eight calls. loginSupportProvider.get() is passed twice, through setLoginService and
   * setLoginServiceImpl. The presenter from infoEntryPresenter(presenterModule) is set last.
   */
  public final InfoEntryActivity injectInfoEntryActivity(InfoEntryActivity instance) {
    InfoEntryInjector.setLoginService(instance, loginSupportProvider.get());
    InfoEntryInjector.setImService(instance, imSupportProvider.get());
    InfoEntryInjector.setWebApi(instance, webApiProvider.get());
    InfoEntryInjector.setOssService(instance, ossSupportProvider.get());
    InfoEntryInjector.setRouterService(instance, routerManagerProvider.get());
    InfoEntryInjector.setConfigService(instance, configManagerProvider.get());
    InfoEntryInjector.setLoginServiceImpl(instance, loginSupportProvider.get());
    InfoEntryInjector.setInfoEntryPresenter(instance, PresenterModule_InfoEntryPresenterFactory.infoEntryPresenter(presenterModule));
    return instance;
  }

  /**
   * Login, web API and OSS services for the info-edit presenter.
   */
  public final InfoEditPresenter injectInfoEditPresenter(InfoEditPresenter instance) {
    InfoEditPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    InfoEditPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    InfoEditPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * Login, OSS and web API. The two income-detail presenters receive the same three services in
   * the same order.
   */
  public final IncomeInfoPresenter injectIncomeInfoPresenter(IncomeInfoPresenter instance) {
    IncomeInfoPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    IncomeInfoPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    IncomeInfoPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Same three services as injectIncomeInfoPresenter.
   */
  public final IncomeInfoDetailSettledPresenter injectIncomeInfoDetailSettledPresenter(
      IncomeInfoDetailSettledPresenter instance) {
    IncomeInfoDetailSettledPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    IncomeInfoDetailSettledPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    IncomeInfoDetailSettledPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * A presenter from incomeInfoDetailSettledPresenter(presenterModule) and the router.
   */
  public final IncomeInfoDetailSettledActivity injectIncomeInfoDetailSettledActivity(
      IncomeInfoDetailSettledActivity instance) {
    IncomeInfoDetailSettledInjector.setIncomeDetailSettledPresenter(instance, PresenterModule_IncomeInfoDetailSettledPresenterFactory.incomeInfoDetailSettledPresenter(presenterModule));
    IncomeInfoDetailSettledInjector.setRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Same three services as injectIncomeInfoPresenter.
   */
  public final IncomeInfoDetailPresenter injectIncomeInfoDetailPresenter(
      IncomeInfoDetailPresenter instance) {
    IncomeInfoDetailPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    IncomeInfoDetailPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    IncomeInfoDetailPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * A presenter from incomeInfoDetailPresenter(presenterModule) and the router. It mirrors the
   * settled variant.
   */
  public final IncomeInfoDetailActivity injectIncomeInfoDetailActivity(
      IncomeInfoDetailActivity instance) {
    IncomeInfoDetailActivityInjector.injectIncomeDetailPresenter(instance, PresenterModule_IncomeInfoDetailPresenterFactory.incomeInfoDetailPresenter(presenterModule));
    IncomeInfoDetailActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Login and web API services for the ID-card certify presenter.
   */
  public final IdCardCertifyPresenter injectIdCardCertifyPresenter(IdCardCertifyPresenter instance) {
    IdCardCertifyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    IdCardCertifyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * Twelve services, the largest set in this component. It is the only reader of floatingSupport
   * and messageSupport. Because every one of these comes from a provider field, IMSupportImpl must
   * be injected through this component after construction for its collaborators to be set.
   */
  public final IMSupportImpl injectIMSupportImpl(IMSupportImpl instance) {
    IMSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
    IMSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
    IMSupportImpl_MembersInjector.injectConversationService(instance, conversationSupport.get());
    IMSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
    IMSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
    IMSupportImpl_MembersInjector.injectNotificationService(instance, notificationSupportProvider.get());
    IMSupportImpl_MembersInjector.injectFloatingWindowService(instance, floatingSupport.get());
    IMSupportImpl_MembersInjector.injectInsideMsgService(instance, insideAppMessageSupport.get());
    IMSupportImpl_MembersInjector.injectDataReportService(instance, reportSupport.get());
    IMSupportImpl_MembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
    IMSupportImpl_MembersInjector.injectMessageService(instance, messageSupport.get());
    IMSupportImpl_MembersInjector.injectCheckService(instance, checkSupport.get());
    return instance;
  }

  /**
   * A presenter from idCardCertifyPresenter(presenterModule), config and router.
   */
  public final IDcardAuthenticationActivity injectIDcardAuthenticationActivity(
      IDcardAuthenticationActivity instance) {
    IDcardAuthenticationActivityInjector.injectIdCardPresenter(instance, PresenterModule_IdCardCertifyPresenterFactory.idCardCertifyPresenter(presenterModule));
    IDcardAuthenticationActivityInjector.injectConfigService(instance, configManagerProvider.get());
    IDcardAuthenticationActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * One of the four recommend-list fragments, each with identical factory and services.
   */
  public final HomeRecommendFragment injectHomeRecommendFragment(HomeRecommendFragment instance) {
    HomeRecommendFragmentMembersInjector.injectRecommendPresenter(instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(presenterModule));
    HomeRecommendFragmentMembersInjector.injectConversationDbService(instance, conversationDbSupport.get());
    HomeRecommendFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    HomeRecommendFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    HomeRecommendFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  /**
   * Suggest, pop-up, login, OSS, IM and web API. It is the only presenter that reads popSupport.
   */
  public final HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
    HomePresenterMembersInjector.injectPopupService(instance, popSupport.get());
    HomePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    HomePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    HomePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    HomePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  /**
   * A presenter from msgFriPresenter(presenterModule), then check, router, login and IM.
   */
  public final HomeMessageFragment injectHomeMessageFragment(HomeMessageFragment instance) {
    HomeMessageFragmentMembersInjector.injectMsgFriPresenter(instance, PresenterModule_MsgFriPresenterFactory.msgFriPresenter(presenterModule));
    HomeMessageFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
    HomeMessageFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    HomeMessageFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    HomeMessageFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  /**
   * Login, IM, router, a presenter from homePresenter(presenterModule), web API and update-app
   * support. HomeFindFragment receives the same six values in the same order.
   */
  public final HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    HomeFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
    HomeFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    HomeFragmentMembersInjector.injectHomePresenter(instance, PresenterModule_HomePresenterFactory.homePresenter(presenterModule));
    HomeFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
    HomeFragmentMembersInjector.injectAppVersionService(instance, updateAppSupport.get());
    return instance;
  }

  /**
   * Identical to injectHomeFragment apart from the injector class.
   */
  public final HomeFindFragment injectHomeFindFragment(HomeFindFragment instance) {
    HomeFindFragmentInjector.injectLoginService(instance, loginSupportProvider.get());
    HomeFindFragmentInjector.injectImService(instance, imSupportProvider.get());
    HomeFindFragmentInjector.injectRouterService(instance, routerManagerProvider.get());
    HomeFindFragmentInjector.injectHomePresenter(instance, PresenterModule_HomePresenterFactory.homePresenter(presenterModule));
    HomeFindFragmentInjector.injectWebApi(instance, webApiProvider.get());
    HomeFindFragmentInjector.injectAppVersionService(instance, updateAppSupport.get());
    return instance;
  }

  /**
   * Login, web API and OSS services for the greeting presenter.
   */
  public final GreetingPresenter injectGreetingPresenter(GreetingPresenter instance) {
    GreetingPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    GreetingPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    GreetingPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    return instance;
  }

  /**
   * Router and a presenter from greetingPresenter(presenterModule), the factory SetAudioActivity
   * also uses.
   */
  public final GreetingActivity injectGreetingActivity(GreetingActivity instance) {
    GreetingActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    GreetingActivityInjector.injectGreetingPresenter(instance, PresenterModule_GreetingPresenterFactory.greetingPresenter(presenterModule));
    return instance;
  }

    /**
     * Login, OSS and web API services for the greet presenter.
     */
    public final GreetPresenter injectGreetPresenter(GreetPresenter instance) {
        GreetPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        GreetPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        GreetPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * A presenter from greetPresenter(presenterModule) and the router.
     */
    public final GreetPopup injectGreetPopup(GreetPopup instance) {
        GreetPopup_MembersInjector.injectGreetPresenter(instance, PresenterModule_GreetPresenterFactory.greetPresenter(presenterModule));
        GreetPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Web API, login and OSS for the gift support implementation.
     */
    public final GiftSupportImpl injectGiftSupportImpl(GiftSupportImpl instance) {
        GiftSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        GiftSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        GiftSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * Login, IM, OSS and web API services for the gift presenter.
     */
    public final GiftPresenter injectGiftPresenter(GiftPresenter instance) {
        GiftPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        GiftPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        GiftPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        GiftPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login, router, a presenter from giftPresenter(presenterModule) and check.
     */
    public final GiftPopup injectGiftPopup(GiftPopup instance) {
        GiftPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        GiftPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        GiftPopup_MembersInjector.injectGiftPresenter(instance, PresenterModule_GiftPresenterFactory.giftPresenter(presenterModule));
        GiftPopup_MembersInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Same four services, in the same order, as injectDelistingStoryActivity.
     */
    public final FreeGoldCoinsActivity injectFreeGoldCoinsActivity(FreeGoldCoinsActivity instance) {
        FreeGoldCoinsActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        FreeGoldCoinsActivityMembersInjector.injectImService(instance, imSupportProvider.get());
        FreeGoldCoinsActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
        FreeGoldCoinsActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Same four services, in the same order, as injectDelistingStoryActivity.
     */
    public final ZhengHunActivity injectZhengHunActivity(ZhengHunActivity instance) {
        ZhengHunActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        ZhengHunActivityMembersInjector.injectImService(instance, imSupportProvider.get());
        ZhengHunActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
        ZhengHunActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Web API, OSS, login, check and router. floatingSupport is not passed to its own
     * implementation.
     */
    public final FloatingSupportImpl injectFloatingSupportImpl(FloatingSupportImpl instance) {
        FloatingSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        FloatingSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        FloatingSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        FloatingSupportImpl_MembersInjector.injectCheckService(instance, checkSupport.get());
        FloatingSupportImpl_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * One of the four recommend-list fragments, with the shared factory and services.
     */
    public final FindUserFragment injectFindUserFragment(FindUserFragment instance) {
        FindUserFragmentInjector.injectRecommendPresenter(instance, PresenterModule_RecommendPresenterFactory.recommendPresenter(presenterModule));
        FindUserFragmentInjector.injectConversationDbService(instance, conversationDbSupport.get());
        FindUserFragmentInjector.injectRouterService(instance, routerManagerProvider.get());
        FindUserFragmentInjector.injectCheckService(instance, checkSupport.get());
        FindUserFragmentInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Nine values. It uses homePresenter(presenterModule), like HomeFragment and HomeFindFragment,
     * and adds config, check, notification and pop-up support, which those two do not get.
     */
    public final FindFragment injectFindFragment(FindFragment instance) {
        FindFragmentInjector.injectConfigService(instance, configManagerProvider.get());
        FindFragmentInjector.injectHomePresenter(instance, PresenterModule_HomePresenterFactory.homePresenter(presenterModule));
        FindFragmentInjector.injectRouterService(instance, routerManagerProvider.get());
        FindFragmentInjector.injectLoginService(instance, loginSupportProvider.get());
        FindFragmentInjector.injectCheckService(instance, checkSupport.get());
        FindFragmentInjector.injectNotificationService(instance, notificationSupportProvider.get());
        FindFragmentInjector.injectAppVersionService(instance, updateAppSupport.get());
        FindFragmentInjector.injectImService(instance, imSupportProvider.get());
        FindFragmentInjector.injectPopupService(instance, popSupport.get());
        return instance;
    }

    /**
     * Router, IM, web API, login, check and OSS, with no presenter.
     */
    public final FateMatchingActivity injectFateMatchingActivity(FateMatchingActivity instance) {
        FateMatchingActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        FateMatchingActivityMembersInjector.injectImService(instance, imSupportProvider.get());
        FateMatchingActivityMembersInjector.injectWebApi(instance, webApiProvider.get());
        FateMatchingActivityMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        FateMatchingActivityMembersInjector.injectCheckService(instance, checkSupport.get());
        FateMatchingActivityMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * Login and web API services for the expend-list presenter.
     */
    public final ExpendListPresenter injectExpendListPresenter(ExpendListPresenter instance) {
        ExpendListPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        ExpendListPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * A presenter from expendListPresenter(presenterModule), router and login.
     */
    public final ExpendListFragment injectExpendListFragment(ExpendListFragment instance) {
        ExpendListFragmentMembersInjector.injectExpendPresenter(instance, PresenterModule_ExpendListPresenterFactory.expendListPresenter(presenterModule));
        ExpendListFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        ExpendListFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * A presenter from tipPresenter(presenterModule) and the router.
     */
    public final TipPopup injectTipPopup(TipPopup instance) {
        TipPopup_MembersInjector.injectTipPresenter(instance, PresenterModule_TipPresenterFactory.tipPresenter(presenterModule));
        TipPopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Login, web API and OSS services for the receive-time settings presenter.
     */
    public final TimeToReceiveMessageSettingsPresenter injectTimeToReceiveMessageSettingsPresenter(TimeToReceiveMessageSettingsPresenter instance) {
        TimeToReceiveMessageSettingsPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TimeToReceiveMessageSettingsPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        TimeToReceiveMessageSettingsPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * The presenter comes from backgroundRunSetPresenter(presenterModule), followed by login and
     * check.
     */
    public final TimeToReceiveMessageSettingsActivity injectTimeToReceiveMessageSettingsActivity(TimeToReceiveMessageSettingsActivity instance) {
        TimeToReceiveMessageSettingsActivityInjector.setBackgroundRunSetPresenter(instance, PresenterModule_BackgroundRunSetPresenterFactory.backgroundRunSetPresenter(presenterModule));
        TimeToReceiveMessageSettingsActivityInjector.setLoginService(instance, loginSupportProvider.get());
        TimeToReceiveMessageSettingsActivityInjector.setCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Same six values, in the same order, as injectMomentFragment.
     */
    public final TheMomentFragment injectTheMomentFragment(TheMomentFragment instance) {
        TheMomentFragmentMembersInjector.injectPlazaPresenter(instance, PresenterModule_PlazaPresenterFactory.plazaPresenter(presenterModule));
        TheMomentFragmentMembersInjector.injectCheckService(instance, checkSupport.get());
        TheMomentFragmentMembersInjector.injectWebApi(instance, webApiProvider.get());
        TheMomentFragmentMembersInjector.injectRouterService(instance, routerManagerProvider.get());
        TheMomentFragmentMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TheMomentFragmentMembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Login, web API and OSS services for the task-center presenter.
     */
    public final TaskCenterPresenter injectTaskCenterPresenter(TaskCenterPresenter instance) {
        TaskCenterPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TaskCenterPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        TaskCenterPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * Login, web API and IM services for the system-message presenter. SystemMessageActivity gets
     * its presenter from systemMessagePresenter(presenterModule).
     */
    public final SystemMessagePresenter injectSystemMessagePresenter(SystemMessagePresenter instance) {
        SystemMessagePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        SystemMessagePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        SystemMessagePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Web API, login, OSS and IM. suggestSupportProvider is not passed to its own implementation.
     */
    public final SuggestSupportImpl injectSuggestSupportImpl(SuggestSupportImpl instance) {
        SuggestSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        SuggestSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        SuggestSupportImpl_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        SuggestSupportImpl_MembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Web API, login and IM services for the video-play presenter.
     */
    public final VideoPlayPresenter injectVideoPlayPresenter(VideoPlayPresenter instance) {
        VideoPlayPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        VideoPlayPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        VideoPlayPresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Router, a presenter from videoPlayPresenter(presenterModule), login and check.
     */
    public final VideoPlayActivity injectVideoPlayActivity(VideoPlayActivity instance) {
        VideoPlayInjector.setRouterService(instance, routerManagerProvider.get());
        VideoPlayInjector.setVideoPlayPresenter(instance, PresenterModule_VideoPlayPresenterFactory.videoPlayPresenter(presenterModule));
        VideoPlayInjector.setLoginService(instance, loginSupportProvider.get());
        VideoPlayInjector.setCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Seven services and no presenter, including contact and suggest. It is the only popup that
     * reads contactSupport.
     */
    public final VideoCallReviewsPopup injectVideoCallReviewsPopup(VideoCallReviewsPopup instance) {
        VideoCallReviewsPopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectContactService(instance, contactSupport.get());
        VideoCallReviewsPopup_MembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectOssService(instance, ossSupportProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectImService(instance, imSupportProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectWebApi(instance, webApiProvider.get());
        VideoCallReviewsPopup_MembersInjector.injectCheckService(instance, checkSupport.get());
        return instance;
    }

    /**
     * Web API, login and OSS services for the video-busy presenter.
     */
    public final VideoBusyPresenter injectVideoBusyPresenter(VideoBusyPresenter instance) {
        VideoBusyPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        VideoBusyPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        VideoBusyPresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * Web API, login, config and IM. updateAppSupport is not passed to its own implementation.
     */
    public final UpdateAppSupportImpl injectUpdateAppSupportImpl(UpdateAppSupportImpl instance) {
        UpdateAppSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        UpdateAppSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        UpdateAppSupportImpl_MembersInjector.injectConfigService(instance, configManagerProvider.get());
        UpdateAppSupportImpl_MembersInjector.injectImService(instance, imSupportProvider.get());
        return instance;
    }

    /**
     * Web API and login services for the turntable presenter.
     */
    public final TurntablePresenter injectTurntablePresenter(TurntablePresenter instance) {
        TurntablePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        TurntablePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * A presenter from turntablePresenter(presenterModule) and login.
     */
    public final TurntablePopup injectTurntablePopup(TurntablePopup instance) {
        TurntablePopup_MembersInjector.injectTurntablePresenter(instance, PresenterModule_TurntablePresenterFactory.turntablePresenter(presenterModule));
        TurntablePopup_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

    /**
     * Login, suggest, IM, web API and OSS services for the today-fate presenter.
     */
    public final TodayFatePresenter injectTodayFatePresenter(TodayFatePresenter instance) {
        TodayFatePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TodayFatePresenterMembersInjector.injectSuggestService(instance, suggestSupportProvider.get());
        TodayFatePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
        TodayFatePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        TodayFatePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
        return instance;
    }

    /**
     * A presenter from todayFatePresenter(presenterModule) and the router.
     */
    public final TodayFatePopup injectTodayFatePopup(TodayFatePopup instance) {
        TodayFatePopup_MembersInjector.injectTodayFatePresenter(instance, PresenterModule_TodayFatePresenterFactory.todayFatePresenter(presenterModule));
        TodayFatePopup_MembersInjector.injectRouterService(instance, routerManagerProvider.get());
        return instance;
    }

    /**
     * Login and web API services for the tip presenter.
     */
    public final TipPresenter injectTipPresenter(TipPresenter instance) {
        TipPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        TipPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Login and web API. The withdraw screen gets its presenter from
     * withdrawalPresenter(presenterModule) instead of from this helper.
     */
    public final WithdrawPresenter injectWithdrawPresenter(WithdrawPresenter instance) {
        WithdrawPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
        WithdrawPresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
        return instance;
    }

    /**
     * Web API and login. wxSupportProvider is not passed to its own implementation.
     */
    public final WxSupportImpl injectWxSupportImpl(WxSupportImpl instance) {
        WxSupportImpl_MembersInjector.injectWebApi(instance, webApiProvider.get());
        WxSupportImpl_MembersInjector.injectLoginService(instance, loginSupportProvider.get());
        return instance;
    }

  @Override
  public void inject(ExcellentFragment target) {
    // The overload discards the instance the helper returns. Callers rely only on the members set
    // on the target passed in.
    injectExcellentFragment(target);
  }

  @Override
  public void inject(CallRecordAllFragment target) {
    injectCallRecordAllFragment(target);
  }

  @Override
  public void inject(CloseFriendsFragment target) {
    injectCloseFriendsFragment(target);
  }

  @Override
  public void inject(BothLikeFragment target) {
    injectBothLikeFragment(target);
  }

  @Override
  public void inject(LikeMeFragment target) {
    injectLikeMeFragment(target);
  }

  @Override
  public void inject(MineLikeFragment target) {
    injectMineLikeFragment(target);
  }

  @Override
  public void inject(CheckedMeFragment target) {
    injectCheckedMeFragment(target);
  }

  @Override
  public void inject(BindPhoneActivity target) {
    // Forwards to a helper defined further down that sets only a presenter from
    // phoneBindPresenter(presenterModule). The bind-phone screen receives no service here.
    injectBindPhoneActivity(target);
  }

  @Override
  public void inject(WithdrawActivity target) {
    // Forwards to injectWithdrawActivity, which sets a presenter from
    // withdrawalPresenter(presenterModule) and the router.
    injectWithdrawActivity(target);
  }

  @Override
  public void inject(NewMessageNotificationActivity target) {
    injectNewMessageNotificationActivity(target);
  }

  @Override
  public void inject(MessageNewFragment target) {
    // Its helper sets only a presenter from messageNewPresenter(presenterModule).
    injectMessageNewFragment(target);
  }

  @Override
  public void inject(MessageInteractFragment target) {
    injectMessageInteractFragment(target);
  }

  @Override
  public void inject(CallRecordVideoFragment target) {
    // Its helper sets only a presenter from callLogNewPresenter(presenterModule).
    injectCallRecordVideoFragment(target);
  }

  @Override
  public void inject(CallRecordMissedFragment target) {
    injectCallRecordMissedFragment(target);
  }

  @Override
  public void inject(SuggestPopup target) {
    injectSuggestPopup(target);
  }

  @Override
  public void inject(GiftPopup target) {
    injectGiftPopup(target);
  }

  @Override
  public void inject(VideoCallReviewsPopup target) {
    injectVideoCallReviewsPopup(target);
  }

  @Override
  public void inject(RecordVoiceSignature target) {
    injectRecordVoiceSignature(target);
  }

  @Override
  public void inject(PhoneCertifyPopup target) {
    // Its helper sets only a presenter from phoneCertifyPresenter(presenterModule).
    injectPhoneCertifyPopup(target);
  }

  @Override
  public void inject(GreetPopup target) {
    injectGreetPopup(target);
  }

  @Override
  public void inject(PayCountDownPopup target) {
    // Its helper sets only a presenter from countDownPopupPresenter(presenterModule), through a
    // member named CountdownPopupPresenter.
    injectPayCountDownPopup(target);
  }

  @Override
  public void inject(PayPopup target) {
    injectPayPopup(target);
  }

  @Override
  public void inject(ExitPopup target) {
    injectExitPopup(target);
  }

  @Override
  public void inject(TodayFatePopup target) {
    injectTodayFatePopup(target);
  }

  @Override
  public void inject(TurntablePopup target) {
    injectTurntablePopup(target);
  }

  @Override
  public void inject(BusyTipsPopup target) {
    // Its helper sets only a presenter from busyPresenter(presenterModule).
    injectBusyTipsPopup(target);
  }

  @Override
  public void inject(FateMatchingPopup target) {
    // Its helper sets only a presenter from fateMatchingPresenter(presenterModule).
    injectFateMatchingPopup(target);
  }

  @Override
  public void inject(TipPopup target) {
    injectTipPopup(target);
  }

  @Override
  public void inject(MainPresenter target) {
    injectMainPresenter(target);
  }

  @Override
  public void inject(SplashPresenter target) {
    injectSplashPresenter(target);
  }

  @Override
  public void inject(SettingPresenter target) {
    injectSettingPresenter(target);
  }

  @Override
  public void inject(SetWechatPresenter target) {
    injectSetWechatPresenter(target);
  }

  @Override
  public void inject(ChargeSettingPresenter target) {
    injectChargeSettingPresenter(target);
  }

  @Override
  public void inject(LoginPwdPresenter target) {
    // Its helper gives the password-login presenter the login service and nothing else.
    injectLoginPwdPresenter(target);
  }

  @Override
  public void inject(LoginCodePresenter target) {
    injectLoginCodePresenter(target);
  }

  @Override
  public void inject(InfoEntryPresenter target) {
    injectInfoEntryPresenter(target);
  }

  @Override
  public void inject(HomePresenter target) {
    injectHomePresenter(target);
  }

  @Override
  public void inject(MinePresenter target) {
    injectMinePresenter(target);
  }

  @Override
  public void inject(MessagePresenter target) {
    injectMessagePresenter(target);
  }

  @Override
  public void inject(ChargePresenter target) {
    injectChargePresenter(target);
  }

  @Override
  public void inject(PersonalDetailPresenter target) {
    injectPersonalDetailPresenter(target);
  }

  @Override
  public void inject(InfoEditPresenter target) {
    injectInfoEditPresenter(target);
  }

  @Override
  public void inject(MomentPresenter target) {
    injectMomentPresenter(target);
  }

  @Override
  public void inject(MomentPostPresenter target) {
    injectMomentPostPresenter(target);
  }

  @Override
  public void inject(CertifyPresenter target) {
    injectCertifyPresenter(target);
  }

  @Override
  public void inject(InvitePresenter target) {
    injectInvitePresenter(target);
  }

  @Override
  public void inject(ConversationPresenter target) {
    injectConversationPresenter(target);
  }

  @Override
  public void inject(ConverFragmentPresenter target) {
    injectConverFragmentPresenter(target);
  }

  @Override
  public void inject(SuggestPresenter target) {
    injectSuggestPresenter(target);
  }

  @Override
  public void inject(GiftPresenter target) {
    injectGiftPresenter(target);
  }

  @Override
  public void inject(BusyPresenter target) {
    injectBusyPresenter(target);
  }

  @Override
  public void inject(RandomMatchPresenter target) {
    injectRandomMatchPresenter(target);
  }

  @Override
  public void inject(NewFriendPresenter target) {
    injectNewFriendPresenter(target);
  }

  @Override
  public void inject(IdCardCertifyPresenter target) {
    injectIdCardCertifyPresenter(target);
  }

  @Override
  public void inject(MomentMorePresenter target) {
    injectMomentMorePresenter(target);
  }

  @Override
  public void inject(LikePresenter target) {
    injectLikePresenter(target);
  }

  @Override
  public void inject(ChargeListPresenter target) {
    injectChargeListPresenter(target);
  }

  @Override
  public void inject(ExpendListPresenter target) {
    injectExpendListPresenter(target);
  }

  @Override
  public void inject(WithdrawPresenter target) {
    injectWithdrawPresenter(target);
  }

  @Override
  public void inject(BankCardPresenter target) {
    injectBankCardPresenter(target);
  }

  @Override
  public void inject(SystemMessagePresenter target) {
    injectSystemMessagePresenter(target);
  }

  @Override
  public void inject(DislikePresenter target) {
    injectDislikePresenter(target);
  }

  @Override
  public void inject(GreetingPresenter target) {
    injectGreetingPresenter(target);
  }

  @Override
  public void inject(ReportPresenter target) {
    injectReportPresenter(target);
  }

  @Override
  public void inject(IncomeInfoPresenter target) {
    injectIncomeInfoPresenter(target);
  }

  @Override
  public void inject(RealCertifyPresenter target) {
    injectRealCertifyPresenter(target);
  }

  @Override
  public void inject(RealCertifyAgainPresenter target) {
    injectRealCertifyAgainPresenter(target);
  }

  @Override
  public void inject(AlipayCertifyPresenter target) {
    injectAlipayCertifyPresenter(target);
  }

  @Override
  public void inject(AlbumPresenter target) {
    injectAlbumPresenter(target);
  }

  @Override
  public void inject(AudioPresenter target) {
    injectAudioPresenter(target);
  }

  @Override
  public void inject(PhoneCertifyPresenter target) {
    injectPhoneCertifyPresenter(target);
  }

  @Override
  public void inject(ExpendDetailPresenter target) {
    injectExpendDetailPresenter(target);
  }

  @Override
  public void inject(LoginPhonePresenter target) {
    injectLoginPhonePresenter(target);
  }

  @Override
  public void inject(MsgFriPresenter target) {
    injectMsgFriPresenter(target);
  }

  @Override
  public void inject(IncomeInfoDetailPresenter target) {
    injectIncomeInfoDetailPresenter(target);
  }

  @Override
  public void inject(IncomeInfoDetailSettledPresenter target) {
    injectIncomeInfoDetailSettledPresenter(target);
  }

  @Override
  public void inject(GreetPresenter target) {
    injectGreetPresenter(target);
  }

  @Override
  public void inject(SingleCallPresenter target) {
    injectSingleCallPresenter(target);
  }

  @Override
  public void inject(RecommendPresenter target) {
    injectRecommendPresenter(target);
  }

  @Override
  public void inject(PayPresenter target) {
    injectPayPresenter(target);
  }

  @Override
  public void inject(ExitPresenter target) {
    injectExitPresenter(target);
  }

  @Override
  public void inject(CouponPresenter target) {
    injectCouponPresenter(target);
  }

  @Override
  public void inject(TodayFatePresenter target) {
    injectTodayFatePresenter(target);
  }

  @Override
  public void inject(OnlinePresenter target) {
    injectOnlinePresenter(target);
  }

  @Override
  public void inject(CallRecordPresenter target) {
    injectCallRecordPresenter(target);
  }

  @Override
  public void inject(CloseFriendsPresenter target) {
    injectCloseFriendsPresenter(target);
  }

  @Override
  public void inject(ShortVideoPresenter target) {
    injectShortVideoPresenter(target);
  }

  @Override
  public void inject(TurntablePresenter target) {
    injectTurntablePresenter(target);
  }

  @Override
  public void inject(WechatNumberPresenter target) {
    injectWechatNumberPresenter(target);
  }

  @Override
  public void inject(VideoBusyPresenter target) {
    injectVideoBusyPresenter(target);
  }

  @Override
  public void inject(PhoneBindPresenter target) {
    injectPhoneBindPresenter(target);
  }

  @Override
  public void inject(WithdrawMorePresenter target) {
    // Forwards to a helper near the end that injects five services, including WeChat support.
    injectWithdrawMorePresenter(target);
  }

  @Override
  public void inject(TimeToReceiveMessageSettingsPresenter target) {
    injectTimeToReceiveMessageSettingsPresenter(target);
  }

  @Override
  public void inject(SettingNewMessagePresenter target) {
    injectSettingNewMessagePresenter(target);
  }

  @Override
  public void inject(VoiceSignaturePresenter target) {
    injectVoiceSignaturePresenter(target);
  }

  @Override
  public void inject(AutographPresenter target) {
    injectAutographPresenter(target);
  }

  @Override
  public void inject(TaskCenterPresenter target) {
    injectTaskCenterPresenter(target);
  }

  @Override
  public void inject(MessageInteractPresenter target) {
    injectMessageInteractPresenter(target);
  }

  @Override
  public void inject(CallRecordMissedPresenter target) {
    injectCallRecordMissedPresenter(target);
  }

  @Override
  public void inject(VideoPlayPresenter target) {
    injectVideoPlayPresenter(target);
  }

  @Override
  public void inject(PhotoPreviewPresenter target) {
    injectPhotoPreviewPresenter(target);
  }

  @Override
  public void inject(ExchangeCrystalPresenter target) {
    injectExchangeCrystalPresenter(target);
  }

  @Override
  public void inject(EarningDetailPresenter target) {
    injectEarningDetailPresenter(target);
  }

  @Override
  public void inject(ExchangeCrystalListPresenter target) {
    injectExchangeCrystalListPresenter(target);
  }

  @Override
  public void inject(TipPresenter target) {
    injectTipPresenter(target);
  }

  @Override
  public void inject(LoginSupportImpl target) {
    injectLoginSupportImpl(target);
  }

  @Override
  public void inject(AppConfigSupportImpl target) {
    injectAppConfigSupportImpl(target);
  }

  @Override
  public void inject(IMSupportImpl target) {
    injectIMSupportImpl(target);
  }

  @Override
  public void inject(ConversationDbSupport target) {
    injectConversationDbSupport(target);
  }

  @Override
  public void inject(OssManager target) {
    // OssManager receives only the web API. The OSS provider field is typed as IOssSupport and is
    // not passed to it.
    injectOssManager(target);
  }

  @Override
  public void inject(SuggestSupportImpl target) {
    injectSuggestSupportImpl(target);
  }

  @Override
  public void inject(DiamondSupportImpl target) {
    injectDiamondSupportImpl(target);
  }

  @Override
  public void inject(RechargeSupportImpl target) {
    injectRechargeSupportImpl(target);
  }

  @Override
  public void inject(ConversationSupportImpl target) {
    injectConversationSupportImpl(target);
  }

  @Override
  public void inject(WxSupportImpl target) {
    injectWxSupportImpl(target);
  }

  @Override
  public void inject(GiftSupportImpl target) {
    injectGiftSupportImpl(target);
  }

  @Override
  public void inject(ContactSupportImpl target) {
    injectContactSupportImpl(target);
  }

  @Override
  public void inject(AlipaySupportImpl target) {
    injectAlipaySupportImpl(target);
  }

  @Override
  public void inject(NotificationSupportImpl target) {
    injectNotificationSupportImpl(target);
  }

  /**
   * The only way for outside code to get a Builder, since the Builder constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(PopSupportImpl popSupportImpl) {
    // Forwards to the seven-service pop-up support helper.
    injectPopSupportImpl(popSupportImpl);
  }

  @Override
  public void inject(VisitorBindDialog visitorBindDialog) {
  }

  @Override
  public void inject(RiskSupportImpl riskSupportImpl) {
  }

  @Override
  public void inject(InteractiveReceiveMessageProvider interactiveReceiveMessageProvider) {
    // Its helper sets only the router, under the name RouteManager.
    injectInteractiveReceiveMessageProvider(interactiveReceiveMessageProvider);
  }

  @Override
  public void inject(InsideAppMessageSupportImpl insideAppMessageSupportImpl) {
    injectInsideAppMessageSupportImpl(insideAppMessageSupportImpl);
  }

  @Override
  public void inject(ReportSupportImpl reportSupportImpl) {
    injectReportSupportImpl(reportSupportImpl);
  }

  @Override
  public void inject(UpdateAppSupportImpl updateAppSupportImpl) {
    injectUpdateAppSupportImpl(updateAppSupportImpl);
  }

  @Override
  public void inject(CheckSupportImpl checkSupportImpl) {
    injectCheckSupportImpl(checkSupportImpl);
  }

  @Override
  public void inject(FloatingSupportImpl floatingSupportImpl) {
    injectFloatingSupportImpl(floatingSupportImpl);
  }

  @Override
  public void inject(MessageSupportImpl messageSupportImpl) {
    injectMessageSupportImpl(messageSupportImpl);
  }

  @Override
  public void inject(AudioChatActivity audioChatActivity) {
  }

  @Override
  public void inject(VideoChatActivity videoChatActivity) {
  }

  @Override
  public void inject(CheckedMeActivity checkedMeActivity) {
  }

  @Override
  public void inject(IncreasePhrasesActivity increasePhrasesActivity) {
  }

  @Override
  public void inject(MineFansActivity mineFansActivity) {
  }

  @Override
  public void inject(MineFollowActivity mineFollowActivity) {
  }

  @Override
  public void inject(AudioPopupPresenter audioPopupPresenter) {
  }

  @Override
  public void inject(CallRecordNewPresenter callRecordNewPresenter) {
  }

  @Override
  public void inject(CountDownPopupPresenter countDownPopupPresenter) {
  }

  @Override
  public void inject(FateMatchingPopupPresenter fateMatchingPopupPresenter) {
  }

  @Override
  public void inject(MessageNewPresenter messageNewPresenter) {
  }

  @Override
  public void inject(RuleLikePresenter ruleLikePresenter) {
  }

  @Override
  public void inject(SettingContactUsPresenter settingContactUsPresenter) {
  }

  @Override
  public void inject(WebviewPresenter webviewPresenter) {
  }

  @Override
  public void inject(RouthInterceptor routhInterceptor) {
    // Its helper sets only the login service, under a member named LoginServiceImpl.
    injectRouthInterceptor(routhInterceptor);
  }

  @Override
  public void inject(BigGiftPackagePopup bigGiftPackagePopup) {
  }

  @Override
  public void inject(GiftDisplayPopup giftDisplayPopup) {
  }

  @Override
  public void inject(VideoPlayPopup videoPlayPopup) {
  }

  @Override
  public void inject(MomentCommentProvider momentCommentProvider) {
    // Forwards to the helper that sets the router and login service on the comment provider.
    injectMomentCommentProvider(momentCommentProvider);
  }

  public final RouthInterceptor injectRouthInterceptor(RouthInterceptor instance) {
    // The route interceptor is given the login provider and nothing else.
    RouthInterceptorMembersInjector.injectLoginServiceImpl(instance, loginSupportProvider.get());
    return instance;
  }

  public final CloseFriendsAdapter injectCloseFriendsAdapter(CloseFriendsAdapter instance) {
    // The close-friends adapter receives only the login service, through an injector class
    // dedicated to login.
    CloseFriendsAdapterLoginInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final PlazaAdapter injectPlazaAdapter(PlazaAdapter instance) {
    // The plaza adapter receives only the login service.
    PlazaAdapterLoginInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
    // Both WeChat entry activities receive only WeChat support, and from the same provider field.
    WXPayEntryActivity_MembersInjector.injectWxSupport(instance, wxSupportProvider.get());
    return instance;
  }

  public final WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
    // Same single value as the WeChat pay entry activity.
    WXEntryActivity_MembersInjector.injectWxSupport(instance, wxSupportProvider.get());
    return instance;
  }

  public final LoginPwdPresenter injectLoginPwdPresenter(LoginPwdPresenter instance) {
    // Only the login service. There is no web API, unlike every other login-related presenter
    // here.
    LoginPwdPresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final TargetMomentActivity injectTargetMomentActivity(TargetMomentActivity instance) {
    // Only the login service for the target-moment screen.
    TargetMomentActivityInjector.injectLoginService(instance, loginSupportProvider.get());
    return instance;
  }

  public final SystemMessageActivity injectSystemMessageActivity(SystemMessageActivity instance) {
    // Only a presenter from systemMessagePresenter(presenterModule), with no services.
    SystemMessageActivityInjector.injectSystemPresenter(instance, PresenterModule_SystemMessagePresenterFactory.systemMessagePresenter(presenterModule));
    return instance;
  }

  public final CallRecordVideoFragment injectCallRecordVideoFragment(
      CallRecordVideoFragment instance) {
    // Only a presenter from callLogNewPresenter(presenterModule). The other two call-record
    // fragments use different factories and also get services.
    CallRecordVideoFragmentMembersInjector.injectCallLogNewPresenter(instance, PresenterModule_CallLogNewPresenterFactory.callLogNewPresenter(presenterModule));
    return instance;
  }

  public final MessageNewFragment injectMessageNewFragment(MessageNewFragment instance) {
    // Only a presenter from messageNewPresenter(presenterModule).
    MessageNewFragmentMembersInjector.injectMessageNewPresenter(instance, PresenterModule_MessageNewPresenterFactory.messageNewPresenter(presenterModule));
    return instance;
  }

  public final RightsCenterSuccessfulActivity injectRightsCenterSuccessfulActivity(
      RightsCenterSuccessfulActivity instance) {
    // Only the login service, under a member named ILoginSupport. SuccessfulActivity and
    // VisitorBindAccountActivity are set up the same way.
    RightsCenterSuccessfulActivityMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  public final VisitorBindAccountActivity injectVisitorBindAccountActivity(
      VisitorBindAccountActivity instance) {
    // Only the login service, under a member named ILoginSupport.
    VisitorBindAccountActivityMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  public final WechatNumberActivity injectWechatNumberActivity(WechatNumberActivity instance) {
    // Only a presenter from wechatNumberPresenter(presenterModule).
    WechatNumberActivityInjector.setWechatNumberPresenter(instance, PresenterModule_WechatNumberPresenterFactory.wechatNumberPresenter(presenterModule));
    return instance;
  }

  public final IncomeAndExpenditureDetails injectIncomeAndExpenditureDetails(
      IncomeAndExpenditureDetails instance) {
    // Only the router, for the income-and-expenditure screen.
    IncomeAndExpenditureDetailsInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  public final SuccessfulActivity injectSuccessfulActivity(SuccessfulActivity instance) {
    // Only the login service, under a member named ILoginSupport.
    SuccessfulActivityMembersInjector.injectILoginSupport(instance, loginSupportProvider.get());
    return instance;
  }

  public final VisitorCompleteInfoPopup injectVisitorCompleteInfoPopup(VisitorCompleteInfoPopup instance) {
    // Only the router, for the visitor completion popup.
    VisitorCompleteInfoPopupMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  public final OssManager injectOssManager(OssManager instance) {
    // Only the web API.
    OssManager_MembersInjector.injectWebApi(instance, webApiProvider.get());
    return instance;
  }

  public final GiftWallAdapter injectGiftWallAdapter(GiftWallAdapter instance) {
    // Only the OSS provider, passed under the injector name OssManager.
    GiftWallAdapterOssInjector.injectOssManager(instance, ossSupportProvider.get());
    return instance;
  }

  public final DatingSignatureActivity injectDatingSignatureActivity(
      DatingSignatureActivity instance) {
    // Only a presenter from autographPresenter(presenterModule).
    DatingSignatureActivityMembersInjector.injectAutographPresenter(instance, PresenterModule_AutographPresenterFactory.autographPresenter(presenterModule));
    return instance;
  }

  public final TcVipUserAdapter injectTcVipUserAdapter(TcVipUserAdapter instance) {
    // Only the OSS provider, through an injector member named IOssSupport.
    TcVipUserAdapterOssInjector.injectIOssSupport(instance, ossSupportProvider.get());
    return instance;
  }

  public final CouponActivity injectCouponActivity(CouponActivity instance) {
    // Only a presenter from couponPresenter(presenterModule).
    CouponActivityMembersInjector.injectCouponPresenter(instance, PresenterModule_CouponPresenterFactory.couponPresenter(presenterModule));
    return instance;
  }

  public final BankCardSettingsActivity injectBankCardSettingsActivity(
      BankCardSettingsActivity instance) {
    // Only a presenter from bankCardPresenter(presenterModule).
    BankCardSettingsActivityMembersInjector.injectBankCardPresenter(instance, PresenterModule_BankCardPresenterFactory.bankCardPresenter(presenterModule));
    return instance;
  }

  public final AudioActivity injectAudioActivity(AudioActivity instance) {
    // Only a presenter from audioPresenter(presenterModule).
    AudioActivityMembersInjector.injectAudioPresenter(instance, PresenterModule_AudioPresenterFactory.audioPresenter(presenterModule));
    return instance;
  }

  public final BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    // Only a presenter from phoneBindPresenter(presenterModule).
    BindPhoneActivityMembersInjector.injectPhoneBindPresenter(instance, PresenterModule_PhoneBindPresenterFactory.phoneBindPresenter(presenterModule));
    return instance;
  }

  public final PrivacySetActivity injectPrivacySetActivity(PrivacySetActivity instance) {
    // Only a presenter from the shared settingPresenter factory. It is the fourth settings-related
    // screen to use it, and the only one given no services.
    PrivacySetActivityInjector.injectSettingPresenter(instance, PresenterModule_SettingPresenterFactory.settingPresenter(presenterModule));
    return instance;
  }

  public final FateMatchingPopup injectFateMatchingPopup(FateMatchingPopup instance) {
    // Only a presenter from fateMatchingPresenter(presenterModule).
    FateMatchingPopup_MembersInjector.injectFateMatchingPresenter(instance, PresenterModule_FateMatchingPresenterFactory.fateMatchingPresenter(presenterModule));
    return instance;
  }

  public final AlipayAuthenticationActivity injectAlipayAuthenticationActivity(
      AlipayAuthenticationActivity instance) {
    // Only a presenter from alipayCertifyPresenter(presenterModule).
    AlipayAuthenticationActivityMembersInjector.injectAlipayCertifyPresenter(instance, PresenterModule_AlipayCertifyPresenterFactory.alipayCertifyPresenter(presenterModule));
    return instance;
  }

  public final CommonPhrasesActivity injectCommonPhrasesActivity(CommonPhrasesActivity instance) {
    // Only the router, for the common-phrases screen.
    CommonPhrasesActivityMembersInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  public final BusyTipsPopup injectBusyTipsPopup(BusyTipsPopup instance) {
    // Only a presenter from busyPresenter(presenterModule).
    BusyTipsPopup_MembersInjector.injectBusyPresenter(instance, PresenterModule_BusyPresenterFactory.busyPresenter(presenterModule));
    return instance;
  }

  public final PayCountDownPopup injectPayCountDownPopup(PayCountDownPopup instance) {
    // Only a presenter from countDownPopupPresenter(presenterModule).
    PayCountDownPopup_MembersInjector.injectCountdownPopupPresenter(instance, PresenterModule_CountDownPopupPresenterFactory.countDownPopupPresenter(presenterModule));
    return instance;
  }

  public final PhoneCertifyPopup injectPhoneCertifyPopup(PhoneCertifyPopup instance) {
    // Only a presenter from phoneCertifyPresenter(presenterModule).
    PhoneCertifyPopup_MembersInjector.injectPhoneCertifyPresenter(instance, PresenterModule_PhoneCertifyPresenterFactory.phoneCertifyPresenter(presenterModule));
    return instance;
  }

  public final SettingContactUsActivity injectSettingContactUsActivity(
      SettingContactUsActivity instance) {
    // Only a presenter from settingContactUsPresenter(presenterModule).
    SettingContactUsActivityInjector.injectSettingContactUsPresenter(instance, PresenterModule_SettingContactUsPresenterFactory.settingContactUsPresenter(presenterModule));
    return instance;
  }

  public final AlbumActivity injectAlbumActivity(AlbumActivity instance) {
    // Only a presenter from albumPresenter(presenterModule).
    AlbumInjector.setAlbumPresenter(instance, PresenterModule_AlbumPresenterFactory.albumPresenter(presenterModule));
    return instance;
  }

  public final ReportActivity injectReportActivity(ReportActivity instance) {
    // Only a presenter from reportPresenter(presenterModule).
    ReportInjector.setReportPresenter(instance, PresenterModule_ReportPresenterFactory.reportPresenter(presenterModule));
    return instance;
  }

  @Override
  public void inject(PrivateConversationProcessor privateConversationProcessor) {
  }

  public final InteractiveReceiveMessageProvider injectInteractiveReceiveMessageProvider(
      InteractiveReceiveMessageProvider instance) {
    // Only the router, under the name RouteManager, as with the moment comment provider.
    InteractiveReceiveMessageProvider_MembersInjector.injectRouteManager(instance, routerManagerProvider.get());
    return instance;
  }

  public final WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
    // The presenter comes from withdrawalPresenter(presenterModule), followed by the router.
    WithdrawActivityInjector.injectWithdrawalPresenter(instance, PresenterModule_WithdrawalPresenterFactory.withdrawalPresenter(presenterModule));
    WithdrawActivityInjector.injectRouterService(instance, routerManagerProvider.get());
    return instance;
  }

  /**
   * Web API, WeChat, login, OSS and IM services. It is the withdraw-related presenter with the
   * widest service set here.
   */
  public final WithdrawMorePresenter injectWithdrawMorePresenter(WithdrawMorePresenter instance) {
    WithdrawMorePresenterMembersInjector.injectWebApi(instance, webApiProvider.get());
    WithdrawMorePresenterMembersInjector.injectWxService(instance, wxSupportProvider.get());
    WithdrawMorePresenterMembersInjector.injectLoginService(instance, loginSupportProvider.get());
    WithdrawMorePresenterMembersInjector.injectOssService(instance, ossSupportProvider.get());
    WithdrawMorePresenterMembersInjector.injectImService(instance, imSupportProvider.get());
    return instance;
  }

  // Targets whose helpers had no inject overload; ComponentUtils finds them by reflection.
  @Override
  public void inject(AccountSecurityActivity target) {
    // Forwards to the account-security helper, which shares its five values with the settings
    // screen.
    injectAccountSecurityActivity(target);
  }

  @Override
  public void inject(ActivityTcMatchmaker target) {
    // Forwards to the helper that sets login, router and IM on the matchmaker screen.
    injectActivityTcMatchmaker(target);
  }

  @Override
  public void inject(ActivityTcVipCenter target) {
    // Forwards to the helper that sets login, WeChat and Alipay on the VIP center.
    injectActivityTcVipCenter(target);
  }

  @Override
  public void inject(AlbumActivity target) {
    // Its helper sets only the album presenter.
    injectAlbumActivity(target);
  }

  @Override
  public void inject(AlipayAuthenticationActivity target) {
    injectAlipayAuthenticationActivity(target);
  }

  @Override
  public void inject(AudioActivity target) {
    injectAudioActivity(target);
  }

  @Override
  public void inject(BankCardSettingsActivity target) {
    // Its helper sets only the bank-card presenter.
    injectBankCardSettingsActivity(target);
  }

  @Override
  public void inject(BusyVideoActivity target) {
    // Forwards to the helper that sets the video-busy presenter, IM and login.
    injectBusyVideoActivity(target);
  }

  @Override
  public void inject(ChargeListActivity target) {
    injectChargeListActivity(target);
  }

  @Override
  public void inject(ChargeListFragment target) {
    injectChargeListFragment(target);
  }

  @Override
  public void inject(ChargeSettingActivity target) {
    injectChargeSettingActivity(target);
  }

  @Override
  public void inject(CloseFriendsAdapter target) {
    // The adapter overloads in this block each forward to a one-value helper that sets login for
    // this adapter and PlazaAdapter, or OSS for GiftWallAdapter and TcVipUserAdapter.
    injectCloseFriendsAdapter(target);
  }

  @Override
  public void inject(CommonPhrasesActivity target) {
    injectCommonPhrasesActivity(target);
  }

  @Override
  public void inject(CommonSettingsActivity target) {
    injectCommonSettingsActivity(target);
  }

  @Override
  public void inject(ConversationActivity target) {
    // Forwards to the eight-value conversation screen helper.
    injectConversationActivity(target);
  }

  @Override
  public void inject(CouponActivity target) {
    injectCouponActivity(target);
  }

  @Override
  public void inject(CustomConversationListFragment target) {
    injectCustomConversationListFragment(target);
  }

  @Override
  public void inject(CustomCustomConversationFragment target) {
    // Forwards to the helper built around converFragmentPresenter.
    injectCustomCustomConversationFragment(target);
  }

  @Override
  public void inject(DatingSignatureActivity target) {
    injectDatingSignatureActivity(target);
  }

  @Override
  public void inject(DelistingDateDetialActivity target) {
    injectDelistingDateDetialActivity(target);
  }

  @Override
  public void inject(DelistingDateFragment target) {
    injectDelistingDateFragment(target);
  }

  @Override
  public void inject(DelistingDatePresenter target) {
    // One of two presenter overloads in this block, with SquarePresenter. Its helper injects four
    // services.
    injectDelistingDatePresenter(target);
  }

  @Override
  public void inject(DelistingStoryActivity target) {
    injectDelistingStoryActivity(target);
  }

  @Override
  public void inject(DislikeListActivity target) {
    injectDislikeListActivity(target);
  }

  @Override
  public void inject(EditUserInformationActivity target) {
    injectEditUserInformationActivity(target);
  }

  @Override
  public void inject(ExchangeActivity target) {
    injectExchangeActivity(target);
  }

  @Override
  public void inject(ExchangeRecordListActivity target) {
    injectExchangeRecordListActivity(target);
  }

  @Override
  public void inject(ExpendDetailActivity target) {
    injectExpendDetailActivity(target);
  }

  @Override
  public void inject(ExpendListActivity target) {
    injectExpendListActivity(target);
  }

  @Override
  public void inject(ExpendListFragment target) {
    injectExpendListFragment(target);
  }

  @Override
  public void inject(FateMatchingActivity target) {
    injectFateMatchingActivity(target);
  }

  @Override
  public void inject(FindFragment target) {
    // Forwards to the nine-value FindFragment helper.
    injectFindFragment(target);
  }

  @Override
  public void inject(FindUserFragment target) {
    injectFindUserFragment(target);
  }

  @Override
  public void inject(FreeGoldCoinsActivity target) {
    injectFreeGoldCoinsActivity(target);
  }

  @Override
  public void inject(GiftWallAdapter target) {
    // Forwards to the helper that passes OSS support under the name OssManager.
    injectGiftWallAdapter(target);
  }

  @Override
  public void inject(GreetingActivity target) {
    injectGreetingActivity(target);
  }

  @Override
  public void inject(HomeFindFragment target) {
    injectHomeFindFragment(target);
  }

  @Override
  public void inject(HomeFragment target) {
    injectHomeFragment(target);
  }

  @Override
  public void inject(HomeMessageFragment target) {
    injectHomeMessageFragment(target);
  }

  @Override
  public void inject(HomeRecommendFragment target) {
    injectHomeRecommendFragment(target);
  }

  @Override
  public void inject(IDcardAuthenticationActivity target) {
    injectIDcardAuthenticationActivity(target);
  }

  @Override
  public void inject(IncomeAndExpenditureDetails target) {
    injectIncomeAndExpenditureDetails(target);
  }

  @Override
  public void inject(IncomeInfoDetailActivity target) {
    injectIncomeInfoDetailActivity(target);
  }

  @Override
  public void inject(IncomeInfoDetailSettledActivity target) {
    injectIncomeInfoDetailSettledActivity(target);
  }

  @Override
  public void inject(InfoEntryActivity target) {
    // Forwards to the helper that passes the login service twice.
    injectInfoEntryActivity(target);
  }

  @Override
  public void inject(LikeActivity target) {
    injectLikeActivity(target);
  }

  @Override
  public void inject(LoginNewActivity target) {
    injectLoginNewActivity(target);
  }

  @Override
  public void inject(LoginPhoneActivity target) {
    // Forwards to the helper whose login-code member receives the phone-login factory's result.
    injectLoginPhoneActivity(target);
  }

  @Override
  public void inject(MainActivity target) {
    // Forwards to the nine-call MainActivity helper, which passes pop-up support twice.
    injectMainActivity(target);
  }

  @Override
  public void inject(MessageFragment target) {
    injectMessageFragment(target);
  }

  @Override
  public void inject(MessageNotificationActivity target) {
    injectMessageNotificationActivity(target);
  }

  @Override
  public void inject(MineFragment target) {
    injectMineFragment(target);
  }

  @Override
  public void inject(MomentActivity target) {
    injectMomentActivity(target);
  }

  @Override
  public void inject(MomentFragment target) {
    injectMomentFragment(target);
  }

  @Override
  public void inject(MomentPostActivity target) {
    injectMomentPostActivity(target);
  }

  @Override
  public void inject(MyCertificationActivity target) {
    injectMyCertificationActivity(target);
  }

  @Override
  public void inject(MyIncomeActivity target) {
    injectMyIncomeActivity(target);
  }

  @Override
  public void inject(MyMarriageFragment target) {
    injectMyMarriageFragment(target);
  }

  @Override
  public void inject(NewFriendFragment target) {
    injectNewFriendFragment(target);
  }

  @Override
  public void inject(OnlineActivity target) {
    injectOnlineActivity(target);
  }

  @Override
  public void inject(PersonalDetailActivity target) {
    injectPersonalDetailActivity(target);
  }

  @Override
  public void inject(PersonalNewDetailActivity target) {
    injectPersonalNewDetailActivity(target);
  }

  @Override
  public void inject(PhotoPreviewActivity target) {
    injectPhotoPreviewActivity(target);
  }

  @Override
  public void inject(PhotoPreviewsActivity target) {
    injectPhotoPreviewsActivity(target);
  }

  @Override
  public void inject(PlazaAdapter target) {
    // Forwards to the login-only adapter helper.
    injectPlazaAdapter(target);
  }

  @Override
  public void inject(PrivacySetActivity target) {
    injectPrivacySetActivity(target);
  }

  @Override
  public void inject(PublishSearchActivity target) {
    injectPublishSearchActivity(target);
  }

  @Override
  public void inject(QualityFragment target) {
    injectQualityFragment(target);
  }

  @Override
  public void inject(RandomMatchActivity target) {
    injectRandomMatchActivity(target);
  }

  @Override
  public void inject(RealPersonAuthenticationActivity target) {
    injectRealPersonAuthenticationActivity(target);
  }

  @Override
  public void inject(RealPersonAuthenticationAgainActivity target) {
    injectRealPersonAuthenticationAgainActivity(target);
  }

  @Override
  public void inject(RechargeActivity target) {
    injectRechargeActivity(target);
  }

  @Override
  public void inject(ReportActivity target) {
    injectReportActivity(target);
  }

  @Override
  public void inject(RevenueDetailsActivity target) {
    injectRevenueDetailsActivity(target);
  }

  @Override
  public void inject(RightsCenterSuccessfulActivity target) {
    injectRightsCenterSuccessfulActivity(target);
  }

  @Override
  public void inject(SetAudioActivity target) {
    injectSetAudioActivity(target);
  }

  @Override
  public void inject(SetWechatActivity target) {
    injectSetWechatActivity(target);
  }

  @Override
  public void inject(SettingActivity target) {
    injectSettingActivity(target);
  }

  @Override
  public void inject(SettingContactUsActivity target) {
    injectSettingContactUsActivity(target);
  }

  @Override
  public void inject(ShortVideoActivity target) {
    injectShortVideoActivity(target);
  }

  @Override
  public void inject(SingleCallActivity target) {
    // Forwards to the helper for the io.rong.callkit call activity.
    injectSingleCallActivity(target);
  }

  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  @Override
  public void inject(SquareFragment target) {
    injectSquareFragment(target);
  }

  @Override
  public void inject(SquarePresenter target) {
    // Forwards to the five-service SquarePresenter helper.
    injectSquarePresenter(target);
  }

  @Override
  public void inject(SuccessfulActivity target) {
    injectSuccessfulActivity(target);
  }

  @Override
  public void inject(SystemMessageActivity target) {
    injectSystemMessageActivity(target);
  }

  @Override
  public void inject(TargetMomentActivity target) {
    injectTargetMomentActivity(target);
  }

  @Override
  public void inject(TcVipUserAdapter target) {
    // Forwards to the helper that passes OSS support as IOssSupport.
    injectTcVipUserAdapter(target);
  }

  @Override
  public void inject(TheMomentFragment target) {
    injectTheMomentFragment(target);
  }

  @Override
  public void inject(TimeToReceiveMessageSettingsActivity target) {
    injectTimeToReceiveMessageSettingsActivity(target);
  }

  @Override
  public void inject(VideoPlayActivity target) {
    injectVideoPlayActivity(target);
  }

  @Override
  public void inject(VideoPlaysActivity target) {
    injectVideoPlaysActivity(target);
  }

  @Override
  public void inject(VisitorBindAccountActivity target) {
    injectVisitorBindAccountActivity(target);
  }

  @Override
  public void inject(VisitorCompleteInfoPopup target) {
    injectVisitorCompleteInfoPopup(target);
  }

  @Override
  public void inject(VoiceSignatureActivity target) {
    injectVoiceSignatureActivity(target);
  }

  @Override
  public void inject(WXEntryActivity target) {
    // Forwards to the WeChat-only helper, as the pay entry overload below does.
    injectWXEntryActivity(target);
  }

  @Override
  public void inject(WXPayEntryActivity target) {
    injectWXPayEntryActivity(target);
  }

  @Override
  public void inject(WebviewActivity target) {
    // Forwards to the helper that passes update-app support as AppVersionService.
    injectWebviewActivity(target);
  }

  @Override
  public void inject(WechatNumberActivity target) {
    injectWechatNumberActivity(target);
  }

  @Override
  public void inject(ZhengHunActivity target) {
    injectZhengHunActivity(target);
  }

  /**
   * Collects the three modules for build(). build is the only place that supplies a default, and
   * only for the presenter module.
   */
  public static final class Builder {
    /**
     * Public and mutable, so code can assign the field directly and bypass the setter's null
     * check. build replaces a null value with a new module either way.
     */
    public PresenterModule presenterModule;

    /**
     * Public like the other fields. Setting it directly to null passes the setter check but fails
     * in build.
     */
    public ServiceModule serviceModule;

    /**
     * Required by build. A direct null assignment is caught there rather than here.
     */
    public WebApiModule webApiModule;

    /**
     * Private, so outside code reaches a Builder only through newBuilder().
     */
    private Builder() {
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      // Rejects null at once with a NullPointerException from checkNotNull. Calling the setter
      // again replaces the earlier module, and it returns this for chaining.
      this.presenterModule = dagger.internal.Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // Same null rejection and last-call-wins rule as the presenter module setter.
      this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder webApiModule(WebApiModule webApiModule) {
      // Same null rejection and last-call-wins rule as the other setters.
      this.webApiModule = dagger.internal.Preconditions.checkNotNull(webApiModule);
      return this;
    }

    /**
     * Each call returns a new component with its own freshly wrapped providers, but repeated
     * builds reuse the same module objects held by this builder.
     */
    public AppComponent build() {
      if (presenterModule == null) {
        // The default is written back to the builder field, so a second build reuses this same
        // PresenterModule instead of making another.
        this.presenterModule = new PresenterModule();
      }
      // The presenter module has a default; the service and web API modules must be supplied.
      dagger.internal.Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      // Checked after the service module, so when both are missing the IllegalStateException names
      // ServiceModule.
      dagger.internal.Preconditions.checkBuilderRequirement(webApiModule, WebApiModule.class);
      // Passes the modules by position. The constructor keeps only the presenter module and hands
      // the other two to initServices.
      return new AppComponentImpl(presenterModule, serviceModule, webApiModule);
    }
  }
}
