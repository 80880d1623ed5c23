/*
 * Renders private conversations in the IM kit's conversation list. On top of the base provider's
 * binding it adds a read-receipt mark, an online-status row, an unread badge forced by
 * online-remind status, and a logo portrait for the system user's conversation. The constructor
 * subscribes to four LiveEventBus channels that keep per-target maps of online-remind status,
 * remark names and intimacy. bindViewHolder reads the online-remind map for each row it binds.
 * Every online-remind change also recounts the targets whose status is 1 and writes that count to
 * shared preferences.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPStaticUtils;
import com.velrilia.ll.support.MessageSupportImpl;
import com.pridedex.base.utils.AppUtils;
import com.pridedex.interfaces.entities.OnlineRemindEntity;
import com.pridedex.interfaces.entities.RemarkNameEntity;

import io.rong.callkit.R;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class CustomPrivateConversationProvider extends BaseConversationProvider {

    private NumberFormat nf;
    /**
     * Fixed at construction; when false, the online row is hidden for every non-system
     * conversation.
     */
    private boolean showOnline;
    /**
     * Built only when the IM center already holds a context, so it stays null otherwise.
     */
    private MessageSupportImpl messageService;
    /**
     * Online-remind status per conversation target id, filled and pruned by the bus observers
     * below; a status of 1 both forces the unread badge in bindViewHolder and counts toward the
     * stored total.
     */
    private Map<String, Integer> onlineRemindStatusMap = new HashMap<>();
    private Map<String, Long> intimacyTimeMap = new HashMap<>();
    private Map<String, Float> intimacyMap = new HashMap<>();
    /**
     * Remark names per target id, overwritten by each remark_name event that has a non-empty
     * target id.
     */
    private Map<String, String> remarkNameMap = new HashMap<>();

    public CustomPrivateConversationProvider(boolean showOnline) {
        this.showOnline = showOnline;
        nf = NumberFormat.getInstance();
        Context context = IMCenter.getInstance().getContext();
        if (context != null) {
            messageService = new MessageSupportImpl(context);
        }
        // These registrations use observeForever, so they are tied to no lifecycle owner and stay
        // active until removed; every observer here ignores events with an empty target id.
        LiveEventBus.get("key_find_online_remind_status", OnlineRemindEntity.class)
                .observeForever(new Observer<OnlineRemindEntity>() {
                    @Override
                    public void onChanged(OnlineRemindEntity onlineRemindEntity) {
                        if (!TextUtils.isEmpty(onlineRemindEntity.getTargetId())) {
                            // Storing the status first and then recounting keeps the stored total
                            // in step with the map; a repeated event for the same target replaces
                            // its entry instead of adding one.
                            onlineRemindStatusMap.put(onlineRemindEntity.getTargetId(), onlineRemindEntity.getStatus());
                            getOnlineRemindStatus();
                        }
                    }
                });
        LiveEventBus.get("key_remove_online_remind_status", OnlineRemindEntity.class)
                .observeForever(new Observer<OnlineRemindEntity>() {
                    @Override
                    public void onChanged(OnlineRemindEntity onlineRemindEntity) {
                        if (!TextUtils.isEmpty(onlineRemindEntity.getTargetId())) {
                            // Recounting after the removal lowers the stored total when the
                            // removed target's status was 1.
                            onlineRemindStatusMap.remove(onlineRemindEntity.getTargetId());
                            getOnlineRemindStatus();
                        }
                    }
                });
        LiveEventBus.get("remark_name", RemarkNameEntity.class)
                .observeForever(new Observer<RemarkNameEntity>() {
                    @Override
                    public void onChanged(RemarkNameEntity remarkNameEntity) {
                        if (!TextUtils.isEmpty(remarkNameEntity.getTargetId())) {
                            remarkNameMap.put(remarkNameEntity.getTargetId(), remarkNameEntity.getRemarkName());
                        }
                    }
                });
        LiveEventBus.get("key_find_intimacy_status", OnlineRemindEntity.class)
                .observeForever(new Observer<OnlineRemindEntity>() {
                    @Override
                    public void onChanged(OnlineRemindEntity onlineRemindEntity) {
                        if (!TextUtils.isEmpty(onlineRemindEntity.getTargetId())) {
                            intimacyMap.put(onlineRemindEntity.getTargetId(), onlineRemindEntity.getIntimacy());
                        }
                    }
                });
    }

    /**
     * Counts the map entries whose status equals 1 and stores that count under msg_unread_count,
     * e.g. statuses {a:1, b:0, c:1} store 2 and an empty map stores 0.
     */
    private void getOnlineRemindStatus() {
        int onlineStatusUserNum = 0;
        for (Integer value : onlineRemindStatusMap.values()) {
            if (value == 1) {
                onlineStatusUserNum += 1;
            }
        }
        SPStaticUtils.put("msg_unread_count", onlineStatusUserNum);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, BaseUiConversation baseUiConversation, int i, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        super.bindViewHolder(viewHolder, baseUiConversation, i, list, iViewProviderListener);
        // The read-receipt mark shows only when read receipts are enabled for private
        // conversations, the latest message was sent by the current user, its sent status is READ,
        // and it is not a recall notice; otherwise it is hidden explicitly, so a recycled row does
        // not keep an old mark.
        if (RongConfigCenter.featureConfig().isReadReceiptConversationType(Conversation.ConversationType.PRIVATE) && baseUiConversation.mCore.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId()) && baseUiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.READ.getValue() && !(baseUiConversation.mCore.getLatestMessage() instanceof RecallNotificationMessage)) {
            viewHolder.setVisible(R.id.rc_conversation_read_receipt, true);
        } else {
            viewHolder.setVisible(R.id.rc_conversation_read_receipt, false);
        }
        baseUiConversation.mCore.getUnreadMessageCount();
        // Every conversation except the system user's gets the normal portrait and status
        // handling; the system user's branch hides the status views and overlays the app logo.
        if (!baseUiConversation.mCore.getTargetId().equals(AppUtils.getSystemUserId())) {
            ImageView imageView = viewHolder.getView(R.id.rc_conversation_portrait);
            if (Build.VERSION.SDK_INT >= 23) {
                // Clears any logo foreground that a recycled holder may still carry from a
                // system-user row.
                imageView.setForeground(null);
            }
            // A target with remind status 1 forces the unread badge visible and shows one more
            // than the real unread count, e.g. 3 unread messages show 4; any other status leaves
            // the badge as the base binding set it.
            if (!onlineRemindStatusMap.isEmpty() && onlineRemindStatusMap.containsKey(baseUiConversation.mCore.getTargetId())) {
                if (onlineRemindStatusMap.get(baseUiConversation.mCore.getTargetId()) == 1) {
                    viewHolder.setVisible(R.id.rc_conversation_unread, true);
                    viewHolder.setText(R.id.rc_conversation_unread_count, (baseUiConversation.mCore.getUnreadMessageCount() + 1) + "");
                }
            }
            if (showOnline) {
                // the conversation draft carries the peer's online status code
                int sort = 0;
                try {
                    sort = Integer.valueOf(baseUiConversation.mCore.getDraft());
                } catch (NumberFormatException ignored) {
                }
                // Status 1 shows the online icon with 在线, and 2 and 3 share the busy icon with 离开.
                // Status 0 hides the row, and so does a null or non-numeric draft, which parses as
                // 0. Any other number leaves the row's views untouched.
                switch (sort) {
                    case 1:
                        viewHolder.setVisible(R.id.ll_online, true);
                        viewHolder.setVisible(R.id.iv_online, true);
                        viewHolder.setImageResource(R.id.iv_online, R.mipmap.ic_home_online);
                        viewHolder.setText(R.id.tv_online_status, "在线");
                        break;
                    case 2:
                    case 3:
                        viewHolder.setVisible(R.id.ll_online, true);
                        viewHolder.setVisible(R.id.iv_online, true);
                        viewHolder.setImageResource(R.id.iv_online, R.mipmap.icon_busy_yellow);
                        viewHolder.setText(R.id.tv_online_status, "离开");
                        break;
                    case 0:
                        viewHolder.setVisible(R.id.ll_online, false);
                        break;
                    default:
                        break;
                }
            } else {
                viewHolder.setVisible(R.id.ll_online, false);
            }
        } else {
            viewHolder.setVisible(R.id.ll_online, false);
            viewHolder.setVisible(R.id.iv_online, false);
            viewHolder.setVisible(R.id.ll_label, false);
            viewHolder.setVisible(R.id.real_person_tag, false);
            ImageView imageView = viewHolder.getView(R.id.rc_conversation_portrait);
            // From API 23 the logo is drawn as the ImageView foreground over whatever portrait
            // loads; older versions lack setForeground, so there the logo replaces the image
            // itself.
            if (Build.VERSION.SDK_INT >= 23) {
                imageView.setForeground(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_app_logo));
            } else {
                imageView.setImageResource(R.mipmap.ic_app_logo);
            }
        }
        TextView textView = viewHolder.getView(R.id.rc_conversation_content);
        // Content text is translucent black once the conversation's received status is read, and a
        // red tone while it is not.
        if (baseUiConversation.mCore.getReceivedStatus().isRead()) {
            textView.setTextColor(Color.parseColor("#4D000000"));
        } else {
            textView.setTextColor(Color.parseColor("#FF5C5C"));
        }
        ConstraintLayout constraintLayout = viewHolder.getView(io.rong.imkit.R.id.rc_conversation_item);
        // Sets the item background to fully transparent on every bind.
        constraintLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }

    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        // Returns true for PRIVATE conversations and false for every other conversation type.
        return Conversation.ConversationType.PRIVATE.equals(baseUiConversation.mCore.getConversationType());
    }
}
