package com.velrilia.ll.utils;
import com.velrilia.ll.presenter.AlbumPresenter;
import com.velrilia.ll.presenter.AlipayCertifyPresenter;
import com.velrilia.ll.presenter.AudioPresenter;
import com.velrilia.ll.presenter.AutographPresenter;
import com.velrilia.ll.presenter.BankCardPresenter;
import com.velrilia.ll.presenter.BusyPresenter;
import com.velrilia.ll.presenter.CallRecordMissedPresenter;
import com.velrilia.ll.presenter.CallRecordPresenter;
import com.velrilia.ll.presenter.CertifyPresenter;
import com.velrilia.ll.presenter.ChargeListPresenter;
import com.velrilia.ll.presenter.ChargePresenter;
import com.velrilia.ll.presenter.ChargeSettingPresenter;
import com.velrilia.ll.presenter.CloseFriendsPresenter;
import com.velrilia.ll.presenter.ConverFragmentPresenter;
import com.velrilia.ll.presenter.ConversationPresenter;
import com.velrilia.ll.presenter.CouponPresenter;
import com.velrilia.ll.presenter.DislikePresenter;
import com.velrilia.ll.presenter.EarningDetailPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalListPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalPresenter;
import com.velrilia.ll.presenter.ExitPresenter;
import com.velrilia.ll.presenter.ExpendDetailPresenter;
import com.velrilia.ll.presenter.ExpendListPresenter;
import com.velrilia.ll.presenter.GiftPresenter;
import com.velrilia.ll.presenter.GreetPresenter;
import com.velrilia.ll.presenter.GreetingPresenter;
import com.velrilia.ll.presenter.HomePresenter;
import com.velrilia.ll.presenter.IdCardCertifyPresenter;
import com.velrilia.ll.presenter.IncomeInfoDetailPresenter;
import com.velrilia.ll.presenter.IncomeInfoDetailSettledPresenter;
import com.velrilia.ll.presenter.IncomeInfoPresenter;
import com.velrilia.ll.presenter.InfoEditPresenter;
import com.velrilia.ll.presenter.InfoEntryPresenter;
import com.velrilia.ll.presenter.InvitePresenter;
import com.velrilia.ll.presenter.LikePresenter;
import com.velrilia.ll.presenter.LoginCodePresenter;
import com.velrilia.ll.presenter.LoginPhonePresenter;
import com.velrilia.ll.presenter.LoginPwdPresenter;
import com.velrilia.ll.presenter.MainPresenter;
import com.velrilia.ll.presenter.MessageInteractPresenter;
import com.velrilia.ll.presenter.MessagePresenter;
import com.velrilia.ll.presenter.MinePresenter;
import com.velrilia.ll.presenter.MomentMorePresenter;
import com.velrilia.ll.presenter.MomentPostPresenter;
import com.velrilia.ll.presenter.MomentPresenter;
import com.velrilia.ll.presenter.MsgFriPresenter;
import com.velrilia.ll.presenter.NewFriendPresenter;
import com.velrilia.ll.presenter.OnlinePresenter;
import com.velrilia.ll.presenter.PayPresenter;
import com.velrilia.ll.presenter.PersonalDetailPresenter;
import com.velrilia.ll.presenter.PhoneBindPresenter;
import com.velrilia.ll.presenter.PhoneCertifyPresenter;
import com.velrilia.ll.presenter.PhotoPreviewPresenter;
import com.velrilia.ll.presenter.RandomMatchPresenter;
import com.velrilia.ll.presenter.RealCertifyAgainPresenter;
import com.velrilia.ll.presenter.RealCertifyPresenter;
import com.velrilia.ll.presenter.RecommendPresenter;
import com.velrilia.ll.presenter.ReportPresenter;
import com.velrilia.ll.presenter.SetWechatPresenter;
import com.velrilia.ll.presenter.SettingNewMessagePresenter;
import com.velrilia.ll.presenter.SettingPresenter;
import com.velrilia.ll.presenter.ShortVideoPresenter;
import com.velrilia.ll.presenter.SingleCallPresenter;
import com.velrilia.ll.presenter.SplashPresenter;
import com.velrilia.ll.presenter.SuggestPresenter;
import com.velrilia.ll.presenter.SystemMessagePresenter;
import com.velrilia.ll.presenter.TaskCenterPresenter;
import com.velrilia.ll.presenter.TimeToReceiveMessageSettingsPresenter;
import com.velrilia.ll.presenter.TipPresenter;
import com.velrilia.ll.presenter.TodayFatePresenter;
import com.velrilia.ll.presenter.TurntablePresenter;
import com.velrilia.ll.presenter.VideoBusyPresenter;
import com.velrilia.ll.presenter.VideoPlayPresenter;
import com.velrilia.ll.presenter.VoiceSignaturePresenter;
import com.velrilia.ll.presenter.WechatNumberPresenter;
import com.velrilia.ll.presenter.WithdrawMorePresenter;
import com.velrilia.ll.presenter.WithdrawPresenter;
import com.velrilia.ll.support.AlipaySupportImpl;
import com.velrilia.ll.support.AppConfigSupportImpl;
import com.velrilia.ll.support.ContactSupportImpl;
import com.velrilia.ll.support.ConversationDbSupport;
import com.velrilia.ll.support.ConversationSupportImpl;
import com.velrilia.ll.support.DiamondSupportImpl;
import com.velrilia.ll.support.GiftSupportImpl;
import com.velrilia.ll.support.IMSupportImpl;
import com.velrilia.ll.support.LoginSupportImpl;
import com.velrilia.ll.support.NotificationSupportImpl;
import com.velrilia.ll.support.RechargeSupportImpl;
import com.velrilia.ll.support.SuggestSupportImpl;
import com.velrilia.ll.support.WxSupportImpl;
import com.velrilia.ll.view.activity.mine.BindPhoneActivity;
import com.velrilia.ll.view.activity.mine.NewMessageNotificationActivity;
import com.velrilia.ll.view.activity.mine.WithdrawActivity;
import com.velrilia.ll.view.fragment.common.MessageInteractFragment;
import com.velrilia.ll.view.fragment.common.MessageNewFragment;
import com.velrilia.ll.view.fragment.home.ExcellentFragment;
import com.velrilia.ll.view.fragment.message.BothLikeFragment;
import com.velrilia.ll.view.fragment.message.CallRecordAllFragment;
import com.velrilia.ll.view.fragment.message.CallRecordMissedFragment;
import com.velrilia.ll.view.fragment.message.CallRecordVideoFragment;
import com.velrilia.ll.view.fragment.message.CheckedMeFragment;
import com.velrilia.ll.view.fragment.message.CloseFriendsFragment;
import com.velrilia.ll.view.fragment.message.LikeMeFragment;
import com.velrilia.ll.view.fragment.message.MineLikeFragment;
import com.velrilia.ll.view.popup.BusyTipsPopup;
import com.velrilia.ll.view.popup.ExitPopup;
import com.velrilia.ll.view.popup.FateMatchingPopup;
import com.velrilia.ll.view.popup.GiftPopup;
import com.velrilia.ll.view.popup.GreetPopup;
import com.velrilia.ll.view.popup.PayCountDownPopup;
import com.velrilia.ll.view.popup.PayPopup;
import com.velrilia.ll.view.popup.PhoneCertifyPopup;
import com.velrilia.ll.view.popup.RecordVoiceSignature;
import com.velrilia.ll.view.popup.SuggestPopup;
import com.velrilia.ll.view.popup.TipPopup;
import com.velrilia.ll.view.popup.TodayFatePopup;
import com.velrilia.ll.view.popup.TurntablePopup;
import com.velrilia.ll.view.popup.VideoCallReviewsPopup;
import com.pridedex.base.manager.OssManager;
import com.pridedex.interfaces.support.IAlipaySupport;
import com.pridedex.interfaces.support.IAppConfigSupport;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IDiamondSupport;
import com.pridedex.interfaces.support.IFloatingSupport;
import com.pridedex.interfaces.support.IInsideAppMessageSupport;
import com.pridedex.interfaces.support.IMessageSupport;
import com.pridedex.interfaces.support.IPopSupport;
import com.pridedex.interfaces.support.IRechargeSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.support.IUpdateAppSupport;

import javax.inject.Provider;

/**
 * Implements AppComponent by routing each inject overload to a helper of matching name, one
 * overload per target type. Java picks an overload from the declared type of the argument at
 * compile time, not its runtime class. So a target held in a variable of a supertype not listed
 * here will not reach these methods, and will fail to compile unless AppComponent declares such an
 * overload. Adding a target type needs both an inject overload and its helper.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * These Provider fields are public and not assigned anywhere in this class, so each stays null
   * until code outside sets it. Calling get() on one before then throws NullPointerException. Per
   * javax.inject, each get() call may return a new instance or a shared one, depending on how the
   * binding was made. Callers should not assume either unless they know the binding.
   */
  public Provider<ICheckSupport> checkSupport;

  /**
   * Same rule as checkSupport: not set here, null until assigned from outside.
   */
  public Provider<IRechargeSupport> rechargeSupport;

  /**
   * Holds the provider for the conversation database support. ConversationDbSupport is itself an
   * injection target further down, so one instance can both receive injections and be handed out
   * here.
   */
  public Provider<IConversationDbSupport> conversationDbSupport;

  public Provider<IReportSupport> reportSupport;

  /**
   * Same rule as checkSupport: not set here, null until assigned from outside.
   */
  public Provider<IConversationSupport> conversationSupport;

  public Provider<IInsideAppMessageSupport> insideAppMessageSupport;

  /**
   * AppConfigSupportImpl is also an injection target below. Anything it needs must be injected
   * before it is handed out through this provider.
   */
  public Provider<IAppConfigSupport> appConfigSupport;

  public Provider<IPopSupport> popSupport;

  /**
   * DiamondSupportImpl is also an injection target below. Anything it needs must be injected
   * before it is handed out through this provider.
   */
  public Provider<IDiamondSupport> diamondSupport;

  public Provider<IMessageSupport> messageSupport;

  public Provider<IFloatingSupport> floatingSupport;

  /**
   * ContactSupportImpl is also an injection target below. Anything it needs must be injected
   * before it is handed out through this provider.
   */
  public Provider<IContactSupport> contactSupport;

  public Provider<IUpdateAppSupport> updateAppSupport;

  /**
   * AlipaySupportImpl is also an injection target below. Anything it needs must be injected before
   * it is handed out through this provider.
   */
  public Provider<IAlipaySupport> alipaySupport;

  /**
   * Fragment targets start here. Each overload only forwards to its helper, so injection happens
   * on the call itself. A view should call it before reading any injected member, usually early in
   * its lifecycle.
   */
  @Override
  public void inject(ExcellentFragment target) {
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

  /**
   * Activity targets. Same rule as the fragments: call before any injected member is used.
   */
  @Override
  public void inject(BindPhoneActivity target) {
    injectBindPhoneActivity(target);
  }

  @Override
  public void inject(WithdrawActivity target) {
    injectWithdrawActivity(target);
  }

  @Override
  public void inject(NewMessageNotificationActivity target) {
    injectNewMessageNotificationActivity(target);
  }

  @Override
  public void inject(MessageNewFragment target) {
    injectMessageNewFragment(target);
  }

  @Override
  public void inject(MessageInteractFragment target) {
    injectMessageInteractFragment(target);
  }

  @Override
  public void inject(CallRecordVideoFragment target) {
    injectCallRecordVideoFragment(target);
  }

  @Override
  public void inject(CallRecordMissedFragment target) {
    injectCallRecordMissedFragment(target);
  }

  /**
   * Popup targets. Each popup instance must be injected on its own. Injecting one popup does
   * nothing for another of the same class.
   */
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
    injectPhoneCertifyPopup(target);
  }

  @Override
  public void inject(GreetPopup target) {
    injectGreetPopup(target);
  }

  @Override
  public void inject(PayCountDownPopup target) {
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
    injectBusyTipsPopup(target);
  }

  @Override
  public void inject(FateMatchingPopup target) {
    injectFateMatchingPopup(target);
  }

  @Override
  public void inject(TipPopup target) {
    injectTipPopup(target);
  }

  /**
   * Presenter targets start here. Both MessageInteractFragment and MessageInteractPresenter have
   * overloads, as do CallRecordMissedFragment and CallRecordMissedPresenter. Each needs its own
   * call, since injecting the view does not inject the presenter it holds, or the other way round.
   */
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

  /**
   * RealCertifyPresenter and RealCertifyAgainPresenter are separate types with separate overloads.
   * Injecting one has no effect on the other.
   */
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

  /**
   * IncomeInfoDetailPresenter and IncomeInfoDetailSettledPresenter are separate overloads. Neither
   * call covers the other type, unless one type extends the other and the caller's declared type
   * picks the overload.
   */
  @Override
  public void inject(IncomeInfoDetailPresenter target) {
    injectIncomeInfoDetailPresenter(target);
  }

  @Override
  public void inject(IncomeInfoDetailSettledPresenter target) {
    injectIncomeInfoDetailSettledPresenter(target);
  }

  /**
   * GreetPresenter and GreetingPresenter are distinct overloads. A caller must pass the exact
   * declared type to reach the intended helper.
   */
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

  /**
   * Support implementation targets start here. Some of these classes also back the Provider fields
   * above. Where one is both injected here and supplied through a provider, inject it before the
   * provider hands it to others, or they may see its members still unset.
   */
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

  /**
   * OssManager comes from a different package than the other targets but is injected by this same
   * component. Its injected members are only set once this overload has been called on that
   * instance.
   */
  @Override
  public void inject(OssManager target) {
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

}
