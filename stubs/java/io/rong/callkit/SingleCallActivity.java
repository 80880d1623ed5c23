// Stand-in for RongCloud CallKit's one-to-one call screen (io.rong.callkit.SingleCallActivity), which
// no registry here serves, in the form this app injects it (see SingleCallActivity_MembersInjector).
// Shows the peer, the media type and the call state (calling, ringing, talk time, end reason) with
// accept / hang-up buttons. There is no audio or video. An outgoing call creates the app's server
// room; when the call connects the app's presenter starts the server-side call; when this side hangs
// up a connected call it reports the disconnect. Every ended call reports its log.
// Leaving the screen ends the call. It is the app's ISingleCallActivity: the presenter's server events
// reach it (talk time once the server has started the call, the coins' count-down, the female side's
// violation notice, hang-ups from the app's prompts, a black-out of the peer's picture).
package io.rong.callkit;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.pridedex.base.mvp.CommonActivity;
import com.pridedex.interfaces.entities.BlackScreenEntity;
import com.pridedex.interfaces.entities.ClientEntity;
import com.pridedex.interfaces.entities.FemaleCostEntity;
import com.pridedex.interfaces.entities.HangoutCountDownEntity;
import com.pridedex.interfaces.entities.ShortVideoEntity;
import com.pridedex.interfaces.entities.ViolationEntity;
import com.pridedex.interfaces.presenter.ISingleCallPresenter;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IReportSupport;
import com.pridedex.interfaces.view.ISingleCallActivity;
import com.velrilia.ll.view.popup.PayCountDownPopup;
import com.velrilia.ll.view.popup.TipWithCountdownPopup;

import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import kotlin.Unit;

public class SingleCallActivity extends CommonActivity implements ISingleCallActivity {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_MEDIA_TYPE = "mediaType";
    public static final String EXTRA_ACTION = "callAction";
    public static final String ACTION_OUTGOING_CALL = "ACTION_OUTGOING_CALL";
    public static final String ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL";

    @Inject
    ISingleCallPresenter singleCallPresenter;
    @Inject
    IConversationSupport conversationService;
    @Inject
    IReportSupport dataReportService;
    @Inject
    ILoginSupport loginService;
    @Inject
    IImSupport imService;

    private boolean mFacelessReport;
    private TextView mStateView;
    private View mAcceptView;
    private RongCallSession mSession;
    private String mTargetId;
    private RongCallCommon.CallMediaType mMediaType;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSession == null || mSession.getActiveTime() == 0) {
                return;
            }
            long seconds = (System.currentTimeMillis() - mSession.getActiveTime()) / 1000;
            mStateView.setText(getString(R.string.callkit_talk_time,
                    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)));
            mHandler.postDelayed(this, 1000);
        }
    };

    private final RongCallClient.CallEventListener mCallListener = new RongCallClient.CallEventListener() {
        @Override
        public void onRemoteUserRinging(String userId) {
            mStateView.setText(R.string.callkit_state_ringing);
        }

        @Override
        public void onCallConnected(RongCallSession session, android.view.SurfaceView localVideo) {
            if (session != mSession) {
                return;
            }
            mAcceptView.setVisibility(View.GONE);
            if (session.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
                singleCallPresenter.startVideo(mTargetId, session.getCallId(), session.getCallId());
            } else {
                singleCallPresenter.startAudio(mTargetId, session.getCallId(), session.getCallId());
            }
        }

        @Override
        public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
            if (session != mSession) {
                return;
            }
            mHandler.removeCallbacks(mTick);
            mAcceptView.setVisibility(View.GONE);
            mStateView.setText(reasonText(reason));
            if (reason == RongCallCommon.CallDisconnectedReason.HANGUP) {
                if (session.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
                    singleCallPresenter.activeDisconnectVideo(session.getCallId(), mFacelessReport);
                } else {
                    singleCallPresenter.activeDisconnectAudio(session.getCallId(), mFacelessReport);
                }
            }
            // The call's log goes to the server, which then has the call records refreshed.
            dataReportService.callLog(session.getCallId(), reason.name());
            mHandler.postDelayed(SingleCallActivity.this::finish, 1500);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callkit_single_call);
        singleCallPresenter.onCreate(this);

        mTargetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        mMediaType = RongCallCommon.CallMediaType.VIDEO.name().equals(getIntent().getStringExtra(EXTRA_MEDIA_TYPE))
                ? RongCallCommon.CallMediaType.VIDEO : RongCallCommon.CallMediaType.AUDIO;
        mStateView = findViewById(R.id.callkit_state);
        mAcceptView = findViewById(R.id.callkit_accept);
        showPeer();
        ((TextView) findViewById(R.id.callkit_media)).setText(mMediaType == RongCallCommon.CallMediaType.VIDEO
                ? R.string.callkit_video_call : R.string.callkit_voice_call);

        RongCallClient client = RongCallClient.getInstance();
        client.addCallListener(mCallListener);
        if (ACTION_INCOMING_CALL.equals(getIntent().getStringExtra(EXTRA_ACTION))) {
            mSession = client.getCallSession();
            if (mSession == null || !mSession.getTargetId().equals(mTargetId)) {
                finish();
                return;
            }
            mStateView.setText(mMediaType == RongCallCommon.CallMediaType.VIDEO
                    ? R.string.callkit_state_invited_video : R.string.callkit_state_invited_voice);
            mAcceptView.setVisibility(View.VISIBLE);
            mAcceptView.setOnClickListener(v -> client.acceptCall(mSession.getCallId()));
        } else {
            client.startCall(Conversation.ConversationType.PRIVATE, mTargetId, Collections.singletonList(mTargetId),
                    Collections.<String>emptyList(), mMediaType, null);
            mSession = client.getCallSession();
            if (mSession == null) {
                finish();
                return;
            }
            mStateView.setText(R.string.callkit_state_calling);
            mAcceptView.setVisibility(View.GONE);
            // The app's server room for the call, which the connected call then starts.
            conversationService.createRoom(mTargetId, mSession.getCallId(),
                    mMediaType == RongCallCommon.CallMediaType.VIDEO ? "video" : "audio", false);
        }
        findViewById(R.id.callkit_hangup).setOnClickListener(v -> client.hangUpCall(mSession.getCallId()));
    }

    private void showPeer() {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
        ((TextView) findViewById(R.id.callkit_name)).setText(
                user != null && user.getName() != null ? user.getName() : mTargetId);
        ImageView portrait = findViewById(R.id.callkit_portrait);
        Uri uri = user == null ? null : user.getPortraitUri();
        if (uri != null) {
            RongConfigCenter.featureConfig().getKitImageEngine().loadImage(this, uri.toString(), portrait);
        }
    }

    @Override
    public void onDestroy() {
        RongCallClient client = RongCallClient.getInstance();
        if (mSession != null && client.getCallSession() == mSession) {
            client.hangUpCall(mSession.getCallId());
        }
        client.removeCallListener(mCallListener);
        mHandler.removeCallbacksAndMessages(null);
        singleCallPresenter.onDestroy(this);
        super.onDestroy();
    }

    private void hangUp() {
        if (mSession != null) {
            RongCallClient.getInstance().hangUpCall(mSession.getCallId());
        }
    }

    // ---- the app's call events (SingleCallPresenter)

    /** The server has started the call (and its billing): the talk time counts. */
    @Override
    public void onAcceptCall(String roomId) {
        onStartTiming(true);
    }

    @Override
    public void onStartTiming(boolean start) {
        mHandler.removeCallbacks(mTick);
        if (start) {
            mHandler.post(mTick);
        }
    }

    /** The coins last only so long: the count-down, with the recharge popup on confirm. */
    @Override
    public void onCountDown(HangoutCountDownEntity entity) {
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new PayCountDownPopup(this, "提示", entity.getDuration(), "去充值", recharge -> {
                    if (recharge) {
                        LiveEventBus.get("key_show_just_pay_popup").post("");
                    }
                })).show();
    }

    /** The female side's notice of a violation; the call ends with it when the server says so. */
    @Override
    public void onFemaleViolationNotify(ViolationEntity entity) {
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new TipWithCountdownPopup(this, "温馨提示", entity.getMessage(), "我知道了", "",
                        entity.getDuration(), true, () -> {
                            if (entity.getNeedEndCall() == 1) {
                                hangUp();
                            }
                            return Unit.INSTANCE;
                        })).show();
    }

    @Override
    public void onHangUp() {
        hangUp();
    }

    @Override
    public void onForceHangUp() {
        hangUp();
    }

    /** Hang-up with a report of the peer not showing the face. */
    @Override
    public void onHangUpReport() {
        mFacelessReport = true;
        hangUp();
    }

    @Override
    public void onFemaleHangUp() {
        hangUp();
    }

    @Override
    public void onMaleHangUp() {
        hangUp();
    }

    /** The server took this side's hang-up. */
    @Override
    public void onCallInitiative() {
        finish();
    }

    /** The audit blacked out the peer's video: the peer's picture goes. */
    @Override
    public void onBlackScreen(BlackScreenEntity entity) {
        findViewById(R.id.callkit_portrait).setVisibility(View.INVISIBLE);
    }

    // Answers to requests this screen does not make (and media it does not have).

    @Override
    public void onFreeVideoTips(boolean show) {
    }

    @Override
    public void onFemaleCost(FemaleCostEntity cost) {
    }

    @Override
    public void onCallDurationResponse(boolean success, long duration) {
    }

    @Override
    public void onClientResponse(ClientEntity client) {
    }

    @Override
    public void onShortVideoResponse(ShortVideoEntity.ShortVideo shortVideo) {
    }

    @Override
    public void onLikeResponse(boolean isLike) {
    }

    /** Text for an end reason as this side sees it. */
    static int reasonText(RongCallCommon.CallDisconnectedReason reason) {
        switch (reason) {
            case CANCEL:
                return R.string.callkit_reason_cancel;
            case REJECT:
                return R.string.callkit_reason_reject;
            case BUSY_LINE:
                return R.string.callkit_reason_busy;
            case NO_RESPONSE:
                return R.string.callkit_reason_no_response;
            case NETWORK_ERROR:
                return R.string.callkit_reason_network;
            case REMOTE_CANCEL:
                return R.string.callkit_reason_remote_cancel;
            case REMOTE_REJECT:
                return R.string.callkit_reason_remote_reject;
            case REMOTE_HANGUP:
                return R.string.callkit_reason_remote_hangup;
            case REMOTE_BUSY_LINE:
                return R.string.callkit_reason_remote_busy;
            case REMOTE_NO_RESPONSE:
                return R.string.callkit_reason_remote_no_response;
            default:
                return R.string.callkit_reason_hangup;
        }
    }
}
