/*
 * Tells Dagger which concrete presenter to build for each presenter interface. Every @Provides
 * method constructs its class with the no-argument constructor and returns it typed as the
 * interface, and that return type is the key that requests are matched on. The module holds no
 * fields, so its methods can run in any order and any number of times. Dagger calls each method
 * through a factory named after it, such as PresenterModule_AlbumPresenterFactory for
 * albumPresenter, and that factory rejects a null result. The methods are ordered by method name,
 * so a binding is found by its method name rather than by its interface.
 */
package com.velrilia.ll.module;

import com.pridedex.interfaces.presenter.IAlbumPresenter;
import com.pridedex.interfaces.presenter.IAlipayCertifyPresenter;
import com.pridedex.interfaces.presenter.IAudioPopupPresenter;
import com.pridedex.interfaces.presenter.IAudioPresenter;
import com.pridedex.interfaces.presenter.IAutographPresenter;
import com.pridedex.interfaces.presenter.IBankCardPresenter;
import com.pridedex.interfaces.presenter.IBusyPresenter;
import com.pridedex.interfaces.presenter.ICallRecordMissedPresenter;
import com.pridedex.interfaces.presenter.ICallRecordNewPresenter;
import com.pridedex.interfaces.presenter.ICallRecordPresenter;
import com.pridedex.interfaces.presenter.ICertifyPresenter;
import com.pridedex.interfaces.presenter.IChargeListPresenter;
import com.pridedex.interfaces.presenter.IChargePresenter;
import com.pridedex.interfaces.presenter.IChargeSettingPresenter;
import com.pridedex.interfaces.presenter.ICloseFriendsPresenter;
import com.pridedex.interfaces.presenter.IConverFragmentPresenter;
import com.pridedex.interfaces.presenter.IConversationPresenter;
import com.pridedex.interfaces.presenter.ICountDownPopupPresenter;
import com.pridedex.interfaces.presenter.ICouponPresenter;
import com.pridedex.interfaces.presenter.IDelistingDatePresenter;
import com.pridedex.interfaces.presenter.IDislikePresenter;
import com.pridedex.interfaces.presenter.IEarningDetailPresenter;
import com.pridedex.interfaces.presenter.IExchangeCrystalListPresenter;
import com.pridedex.interfaces.presenter.IExchangeCrystalPresenter;
import com.pridedex.interfaces.presenter.IExitPresenter;
import com.pridedex.interfaces.presenter.IExpendDetailPresenter;
import com.pridedex.interfaces.presenter.IExpendListPresenter;
import com.pridedex.interfaces.presenter.IFateMatchingPresenter;
import com.pridedex.interfaces.presenter.IGiftPresenter;
import com.pridedex.interfaces.presenter.IGreetPresenter;
import com.pridedex.interfaces.presenter.IGreetingPresenter;
import com.pridedex.interfaces.presenter.IHomePresenter;
import com.pridedex.interfaces.presenter.IIdCardCertifyPresenter;
import com.pridedex.interfaces.presenter.IIncomeInfoDetailPresenter;
import com.pridedex.interfaces.presenter.IIncomeInfoDetailSettledPresenter;
import com.pridedex.interfaces.presenter.IIncomeInfoPresenter;
import com.pridedex.interfaces.presenter.IInfoEditPresenter;
import com.pridedex.interfaces.presenter.IInfoEntryPresenter;
import com.pridedex.interfaces.presenter.ILikePresenter;
import com.pridedex.interfaces.presenter.ILoginCodePresenter;
import com.pridedex.interfaces.presenter.ILoginPhonePresenter;
import com.pridedex.interfaces.presenter.IMainPresenter;
import com.pridedex.interfaces.presenter.IMessageInteractPresenter;
import com.pridedex.interfaces.presenter.IMessageNewPresenter;
import com.pridedex.interfaces.presenter.IMessagePresenter;
import com.pridedex.interfaces.presenter.IMinePresenter;
import com.pridedex.interfaces.presenter.IMomentMorePresenter;
import com.pridedex.interfaces.presenter.IMomentPostPresenter;
import com.pridedex.interfaces.presenter.IMomentPresenter;
import com.pridedex.interfaces.presenter.IMsgFriPresenter;
import com.pridedex.interfaces.presenter.INewFriendPresenter;
import com.pridedex.interfaces.presenter.IOnlinePresenter;
import com.pridedex.interfaces.presenter.IPayPresenter;
import com.pridedex.interfaces.presenter.IPersonalDetailPresenter;
import com.pridedex.interfaces.presenter.IPhoneBindPresenter;
import com.pridedex.interfaces.presenter.IPhoneCertifyPresenter;
import com.pridedex.interfaces.presenter.IPhotoPreviewPresenter;
import com.pridedex.interfaces.presenter.IRandomPresenter;
import com.pridedex.interfaces.presenter.IRealCertifyAgainPresenter;
import com.pridedex.interfaces.presenter.IRealCertifyPresenter;
import com.pridedex.interfaces.presenter.IRecommendPresenter;
import com.pridedex.interfaces.presenter.IReportPresenter;
import com.pridedex.interfaces.presenter.ISetWechatPresenter;
import com.pridedex.interfaces.presenter.ISettingContactUsPresenter;
import com.pridedex.interfaces.presenter.ISettingNewMessagePresenter;
import com.pridedex.interfaces.presenter.ISettingPresenter;
import com.pridedex.interfaces.presenter.IShortVideoPresenter;
import com.pridedex.interfaces.presenter.ISingleCallPresenter;
import com.pridedex.interfaces.presenter.ISplashPresenter;
import com.pridedex.interfaces.presenter.ISquarePresenter;
import com.pridedex.interfaces.presenter.ISuggestPresenter;
import com.pridedex.interfaces.presenter.ISystemMessagePresenter;
import com.pridedex.interfaces.presenter.ITimeToReceiveMessageSettingsPresenter;
import com.pridedex.interfaces.presenter.ITipPresenter;
import com.pridedex.interfaces.presenter.ITodayFatePresenter;
import com.pridedex.interfaces.presenter.ITurntablePresenter;
import com.pridedex.interfaces.presenter.IVideoBusyPresenter;
import com.pridedex.interfaces.presenter.IVideoPlayPresenter;
import com.pridedex.interfaces.presenter.IVoiceSignaturePresenter;
import com.pridedex.interfaces.presenter.IWebviewPresenter;
import com.pridedex.interfaces.presenter.IWechatNumberPresenter;
import com.pridedex.interfaces.presenter.IWithdrawMorePresenter;
import com.pridedex.interfaces.presenter.IWithdrawPresenter;

import com.velrilia.ll.presenter.AlbumPresenter;
import com.velrilia.ll.presenter.AlipayCertifyPresenter;
import com.velrilia.ll.presenter.AudioPopupPresenter;
import com.velrilia.ll.presenter.AudioPresenter;
import com.velrilia.ll.presenter.AutographPresenter;
import com.velrilia.ll.presenter.BankCardPresenter;
import com.velrilia.ll.presenter.BusyPresenter;
import com.velrilia.ll.presenter.CallRecordMissedPresenter;
import com.velrilia.ll.presenter.CallRecordNewPresenter;
import com.velrilia.ll.presenter.CallRecordPresenter;
import com.velrilia.ll.presenter.CertifyPresenter;
import com.velrilia.ll.presenter.ChargeListPresenter;
import com.velrilia.ll.presenter.ChargePresenter;
import com.velrilia.ll.presenter.ChargeSettingPresenter;
import com.velrilia.ll.presenter.CloseFriendsPresenter;
import com.velrilia.ll.presenter.ConverFragmentPresenter;
import com.velrilia.ll.presenter.ConversationPresenter;
import com.velrilia.ll.presenter.CountDownPopupPresenter;
import com.velrilia.ll.presenter.CouponPresenter;
import com.velrilia.ll.presenter.DelistingDatePresenter;
import com.velrilia.ll.presenter.DislikePresenter;
import com.velrilia.ll.presenter.EarningDetailPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalListPresenter;
import com.velrilia.ll.presenter.ExchangeCrystalPresenter;
import com.velrilia.ll.presenter.ExitPresenter;
import com.velrilia.ll.presenter.ExpendDetailPresenter;
import com.velrilia.ll.presenter.ExpendListPresenter;
import com.velrilia.ll.presenter.FateMatchingPopupPresenter;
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
import com.velrilia.ll.presenter.LikePresenter;
import com.velrilia.ll.presenter.LoginCodePresenter;
import com.velrilia.ll.presenter.LoginPhonePresenter;
import com.velrilia.ll.presenter.MainPresenter;
import com.velrilia.ll.presenter.MessageInteractPresenter;
import com.velrilia.ll.presenter.MessageNewPresenter;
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
import com.velrilia.ll.presenter.SettingContactUsPresenter;
import com.velrilia.ll.presenter.SettingNewMessagePresenter;
import com.velrilia.ll.presenter.SettingPresenter;
import com.velrilia.ll.presenter.ShortVideoPresenter;
import com.velrilia.ll.presenter.SingleCallPresenter;
import com.velrilia.ll.presenter.SplashPresenter;
import com.velrilia.ll.presenter.SquarePresenter;
import com.velrilia.ll.presenter.SuggestPresenter;
import com.velrilia.ll.presenter.SystemMessagePresenter;
import com.velrilia.ll.presenter.TimeToReceiveMessageSettingsPresenter;
import com.velrilia.ll.presenter.TipPresenter;
import com.velrilia.ll.presenter.TodayFatePresenter;
import com.velrilia.ll.presenter.TurntablePresenter;
import com.velrilia.ll.presenter.VideoBusyPresenter;
import com.velrilia.ll.presenter.VideoPlayPresenter;
import com.velrilia.ll.presenter.VoiceSignaturePresenter;
import com.velrilia.ll.presenter.WebviewPresenter;
import com.velrilia.ll.presenter.WechatNumberPresenter;
import com.velrilia.ll.presenter.WithdrawMorePresenter;
import com.velrilia.ll.presenter.WithdrawPresenter;

import dagger.Provides;

/**
 * Builds one new presenter per request (no scope). A presenter's own @Inject fields are filled
 * when it is injected through ComponentUtils like any other target.
 */
@dagger.Module
public class PresenterModule {

  /**
   * The key here is IAlbumPresenter. Renaming the method leaves injection unchanged but changes
   * the factory class name derived from it.
   */
  @Provides
  public IAlbumPresenter albumPresenter() {
    // A new AlbumPresenter is made per call. With no scope annotation, two requesters of
    // IAlbumPresenter never share one object.
    return new AlbumPresenter();
  }

  @Provides
  public IAlipayCertifyPresenter alipayCertifyPresenter() {
    return new AlipayCertifyPresenter();
  }

  /**
   * IAudioPopupPresenter and IAudioPresenter are separate keys, so a class that injects both
   * receives two unrelated objects.
   */
  @Provides
  public IAudioPopupPresenter audioPopupPresenter() {
    return new AudioPopupPresenter();
  }

  @Provides
  public IAudioPresenter audioPresenter() {
    return new AudioPresenter();
  }

  /**
   * IAutographPresenter maps straight to AutographPresenter. The concrete class is not itself
   * bound by this module, so requests must use the interface type.
   */
  @Provides
  public IAutographPresenter autographPresenter() {
    return new AutographPresenter();
  }

  /**
   * This binds ITimeToReceiveMessageSettingsPresenter. The method name backgroundRunSetPresenter
   * plays no part in matching, only in the factory's name and in where the method sits in the name
   * order.
   */
  @Provides
  public ITimeToReceiveMessageSettingsPresenter backgroundRunSetPresenter() {
    return new TimeToReceiveMessageSettingsPresenter();
  }

  @Provides
  public IBankCardPresenter bankCardPresenter() {
    return new BankCardPresenter();
  }

  /**
   * Requests for IDislikePresenter receive a DislikePresenter. The method is named
   * blackListPresenter, which affects only its factory's name.
   */
  @Provides
  public IDislikePresenter blackListPresenter() {
    return new DislikePresenter();
  }

  /**
   * IBusyPresenter is a separate key from IVideoBusyPresenter further down.
   */
  @Provides
  public IBusyPresenter busyPresenter() {
    return new BusyPresenter();
  }

  /**
   * The three call-record bindings (missed, new and plain) are named callLog in their methods but
   * return the CallRecord interfaces, one independent object each.
   */
  @Provides
  public ICallRecordMissedPresenter callLogMissedPresenter() {
    return new CallRecordMissedPresenter();
  }

  @Provides
  public ICallRecordNewPresenter callLogNewPresenter() {
    return new CallRecordNewPresenter();
  }

  @Provides
  public ICallRecordPresenter callLogPresenter() {
    return new CallRecordPresenter();
  }

  /**
   * ICertifyPresenter is distinct from the Alipay, ID card, phone and real certify interfaces
   * bound elsewhere in this module, and none of them stands in for another.
   */
  @Provides
  public ICertifyPresenter certifyPresenter() {
    return new CertifyPresenter();
  }

  /**
   * The charge list, charge and charge setting bindings are independent, and nothing here links
   * the three objects.
   */
  @Provides
  public IChargeListPresenter chargeListPresenter() {
    return new ChargeListPresenter();
  }

  @Provides
  public IChargePresenter chargePresenter() {
    return new ChargePresenter();
  }

  @Provides
  public IChargeSettingPresenter chargeSettingPresenter() {
    return new ChargeSettingPresenter();
  }

  /**
   * IConverFragmentPresenter and IConversationPresenter are separate keys, so their requesters
   * never receive the same object from this module.
   */
  @Provides
  public IConverFragmentPresenter converFragmentPresenter() {
    return new ConverFragmentPresenter();
  }

  @Provides
  public IConversationPresenter conversationPresenter() {
    return new ConversationPresenter();
  }

  @Provides
  public ICountDownPopupPresenter countDownPopupPresenter() {
    return new CountDownPopupPresenter();
  }

  /**
   * ICouponPresenter resolves to CouponPresenter, with one new object for every injection point
   * that asks.
   */
  @Provides
  public ICouponPresenter couponPresenter() {
    return new CouponPresenter();
  }

  /**
   * IDelistingDatePresenter maps to DelistingDatePresenter with no arguments. If that class needs
   * dependencies, this method has to take them as parameters for Dagger to pass in.
   */
  @Provides
  public IDelistingDatePresenter delistingDatePresenter() {
    return new DelistingDatePresenter();
  }

  @Provides
  public IEarningDetailPresenter earningDetailPresenter() {
    return new EarningDetailPresenter();
  }

  /**
   * The two crystal exchange bindings differ by the List suffix. The second method is spelled
   * exchangeCrystallistPresenter, which shows up only in its factory class name.
   */
  @Provides
  public IExchangeCrystalPresenter exchangeCrystalPresenter() {
    return new ExchangeCrystalPresenter();
  }

  @Provides
  public IExchangeCrystalListPresenter exchangeCrystallistPresenter() {
    return new ExchangeCrystalListPresenter();
  }

  /**
   * IExitPresenter maps to ExitPresenter, unscoped like every binding here.
   */
  @Provides
  public IExitPresenter exitPresenter() {
    return new ExitPresenter();
  }

  /**
   * IExpendDetailPresenter and IExpendListPresenter are independent keys, each answered with its
   * own new object.
   */
  @Provides
  public IExpendDetailPresenter expendDetailPresenter() {
    return new ExpendDetailPresenter();
  }

  @Provides
  public IExpendListPresenter expendListPresenter() {
    return new ExpendListPresenter();
  }

  /**
   * IFateMatchingPresenter is satisfied by FateMatchingPopupPresenter, a class whose name carries
   * Popup while the interface and method names do not.
   */
  @Provides
  public IFateMatchingPresenter fateMatchingPresenter() {
    return new FateMatchingPopupPresenter();
  }

  @Provides
  public IGiftPresenter giftPresenter() {
    return new GiftPresenter();
  }

  /**
   * IGreetPresenter and IGreetingPresenter are two keys, and a request for one is never satisfied
   * by the other's method.
   */
  @Provides
  public IGreetPresenter greetPresenter() {
    return new GreetPresenter();
  }

  @Provides
  public IGreetingPresenter greetingPresenter() {
    return new GreetingPresenter();
  }

  /**
   * IHomePresenter and IMainPresenter below are separate keys with their own classes.
   */
  @Provides
  public IHomePresenter homePresenter() {
    return new HomePresenter();
  }

  @Provides
  public IIdCardCertifyPresenter idCardCertifyPresenter() {
    return new IdCardCertifyPresenter();
  }

  /**
   * IIncomeInfoDetailPresenter, IIncomeInfoDetailSettledPresenter and IIncomeInfoPresenter map
   * one-to-one to their classes, so swapping one class touches only its own method.
   */
  @Provides
  public IIncomeInfoDetailPresenter incomeInfoDetailPresenter() {
    return new IncomeInfoDetailPresenter();
  }

  @Provides
  public IIncomeInfoDetailSettledPresenter incomeInfoDetailSettledPresenter() {
    return new IncomeInfoDetailSettledPresenter();
  }

  @Provides
  public IIncomeInfoPresenter incomeInfoPresenter() {
    return new IncomeInfoPresenter();
  }

  /**
   * IInfoEditPresenter and IInfoEntryPresenter are bound separately.
   */
  @Provides
  public IInfoEditPresenter infoEditPresenter() {
    return new InfoEditPresenter();
  }

  @Provides
  public IInfoEntryPresenter infoEntryPresenter() {
    return new InfoEntryPresenter();
  }

  /**
   * Named interactPresenter, but it binds ICloseFriendsPresenter to CloseFriendsPresenter. It has
   * no link to IMessageInteractPresenter further down.
   */
  @Provides
  public ICloseFriendsPresenter interactPresenter() {
    return new CloseFriendsPresenter();
  }

  @Provides
  public ILikePresenter likePresenter() {
    return new LikePresenter();
  }

  /**
   * ILoginCodePresenter is independent of ILoginPhonePresenter, which phoneLoginPresenter binds
   * below, so a class requesting both gets two objects.
   */
  @Provides
  public ILoginCodePresenter loginCodePresenter() {
    return new LoginCodePresenter();
  }

  @Provides
  public IMainPresenter mainPresenter() {
    return new MainPresenter();
  }

  /**
   * The interact, new and plain message bindings are three separate keys, each answered with a
   * fresh object.
   */
  @Provides
  public IMessageInteractPresenter messageInteractPresenter() {
    return new MessageInteractPresenter();
  }

  @Provides
  public IMessageNewPresenter messageNewPresenter() {
    return new MessageNewPresenter();
  }

  @Provides
  public IMessagePresenter messagePresenter() {
    return new MessagePresenter();
  }

  @Provides
  public IMinePresenter minePresenter() {
    return new MinePresenter();
  }

  /**
   * IMomentPostPresenter and IMomentPresenter are here. IMomentMorePresenter is further down under
   * the method name plazaPresenter, since the methods follow name order.
   */
  @Provides
  public IMomentPostPresenter momentPostPresenter() {
    return new MomentPostPresenter();
  }

  @Provides
  public IMomentPresenter momentPresenter() {
    return new MomentPresenter();
  }

  @Provides
  public IMsgFriPresenter msgFriPresenter() {
    return new MsgFriPresenter();
  }

  @Provides
  public INewFriendPresenter newFriendPresenter() {
    return new NewFriendPresenter();
  }

  @Provides
  public IOnlinePresenter onlinePresenter() {
    return new OnlinePresenter();
  }

  /**
   * Each call makes a new PayPresenter, so whatever one instance holds is not seen by another
   * requester of IPayPresenter.
   */
  @Provides
  public IPayPresenter payPresenter() {
    return new PayPresenter();
  }

  @Provides
  public IPersonalDetailPresenter personalDetailPresenter() {
    return new PersonalDetailPresenter();
  }

  /**
   * The phone bind and phone certify keys are separate from the phone login key below.
   */
  @Provides
  public IPhoneBindPresenter phoneBindPresenter() {
    return new PhoneBindPresenter();
  }

  @Provides
  public IPhoneCertifyPresenter phoneCertifyPresenter() {
    return new PhoneCertifyPresenter();
  }

  /**
   * ILoginPhonePresenter is bound here under the name phoneLoginPresenter, with the words
   * reversed. Only the return type decides which requests it serves.
   */
  @Provides
  public ILoginPhonePresenter phoneLoginPresenter() {
    return new LoginPhonePresenter();
  }

  @Provides
  public IPhotoPreviewPresenter photoPreviewPresenter() {
    return new PhotoPreviewPresenter();
  }

  /**
   * plazaPresenter binds IMomentMorePresenter to MomentMorePresenter, so a search for MomentMore
   * in this module lands here rather than beside the other moment bindings.
   */
  @Provides
  public IMomentMorePresenter plazaPresenter() {
    return new MomentMorePresenter();
  }

  /**
   * IRandomPresenter is served by RandomMatchPresenter. The class name has Match where the
   * interface name does not.
   */
  @Provides
  public IRandomPresenter randomPresenter() {
    return new RandomMatchPresenter();
  }

  /**
   * IRealCertifyAgainPresenter and IRealCertifyPresenter are different keys with different
   * classes, and asking for one never yields the other.
   */
  @Provides
  public IRealCertifyAgainPresenter realCertifyAgainPresenter() {
    return new RealCertifyAgainPresenter();
  }

  @Provides
  public IRealCertifyPresenter realCertifyPresenter() {
    return new RealCertifyPresenter();
  }

  @Provides
  public IRecommendPresenter recommendPresenter() {
    return new RecommendPresenter();
  }

  @Provides
  public IReportPresenter reportPresenter() {
    return new ReportPresenter();
  }

  /**
   * ISetWechatPresenter is separate from IWechatNumberPresenter near the end of the module.
   */
  @Provides
  public ISetWechatPresenter setWechatPresenter() {
    return new SetWechatPresenter();
  }

  /**
   * Settings are spread over four keys: contact us, new message, the general setting here, and
   * ITimeToReceiveMessageSettingsPresenter near the top. Each gets its own object.
   */
  @Provides
  public ISettingContactUsPresenter settingContactUsPresenter() {
    return new SettingContactUsPresenter();
  }

  @Provides
  public ISettingNewMessagePresenter settingNewMessagePresenter() {
    return new SettingNewMessagePresenter();
  }

  @Provides
  public ISettingPresenter settingPresenter() {
    return new SettingPresenter();
  }

  /**
   * IShortVideoPresenter and IVideoPlayPresenter below are separate bindings.
   */
  @Provides
  public IShortVideoPresenter shortVideoPresenter() {
    return new ShortVideoPresenter();
  }

  /**
   * ISingleCallPresenter maps to SingleCallPresenter. As everywhere in this module, the object is
   * built on each request, not cached.
   */
  @Provides
  public ISingleCallPresenter singleCallPresenter() {
    return new SingleCallPresenter();
  }

  @Provides
  public ISquarePresenter squarePresenter() {
    return new SquarePresenter();
  }

  @Provides
  public ISuggestPresenter suggestPresenter() {
    return new SuggestPresenter();
  }

  @Provides
  public ISystemMessagePresenter systemMessagePresenter() {
    return new SystemMessagePresenter();
  }

  @Provides
  public ITipPresenter tipPresenter() {
    return new TipPresenter();
  }

  /**
   * ITodayFatePresenter is separate from IFateMatchingPresenter near the top.
   */
  @Provides
  public ITodayFatePresenter todayFatePresenter() {
    return new TodayFatePresenter();
  }

  @Provides
  public ITurntablePresenter turntablePresenter() {
    return new TurntablePresenter();
  }

  /**
   * IVideoBusyPresenter is unrelated to IBusyPresenter near the top, though both names contain
   * Busy.
   */
  @Provides
  public IVideoBusyPresenter videoBusyPresenter() {
    return new VideoBusyPresenter();
  }

  @Provides
  public IVideoPlayPresenter videoPlayPresenter() {
    return new VideoPlayPresenter();
  }

  @Provides
  public IVoiceSignaturePresenter voiceSignaturePresenter() {
    return new VoiceSignaturePresenter();
  }

  @Provides
  public IWebviewPresenter webviewPresenter() {
    return new WebviewPresenter();
  }

  /**
   * IWechatNumberPresenter maps to WechatNumberPresenter, apart from the ISetWechatPresenter
   * binding above.
   */
  @Provides
  public IWechatNumberPresenter wechatNumberPresenter() {
    return new WechatNumberPresenter();
  }

  /**
   * ISplashPresenter is bound under the method name welcomePresenter, and injection matches on the
   * return type alone.
   */
  @Provides
  public ISplashPresenter welcomePresenter() {
    return new SplashPresenter();
  }

  /**
   * IWithdrawPresenter and IWithdrawMorePresenter are both bound here, the second under the method
   * name withdrawalPresenter, and each request gets its own new object.
   */
  @Provides
  public IWithdrawPresenter withdrawPresenter() {
    return new WithdrawPresenter();
  }

  @Provides
  public IWithdrawMorePresenter withdrawalPresenter() {
    // Adding a presenter means one more unscoped @Provides method returning its interface. Dagger
    // then gives it a factory shaped like PresenterModule_AlbumPresenterFactory.
    return new WithdrawMorePresenter();
  }
}
