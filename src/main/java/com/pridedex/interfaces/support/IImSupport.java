/*
 * Java contract for the messaging layer: setup through initIMService with a token and a User,
 * sending text and images, insert calls, conversation housekeeping, unread counters and listener
 * registration. Only getSystemId, getNewFriendId, getRegisterUrl, getPictureIntimacyConfiguration
 * and checkMessage return a value, and removeRoom and clearRemoteHistoryMessages report through a
 * callback or listener.
 */
package com.pridedex.interfaces.support;

import android.content.Context;

import com.pridedex.interfaces.callback.IBaseCallback;
import com.pridedex.interfaces.entities.ClientEntity;
import com.pridedex.interfaces.entities.User;

import java.util.List;

// Java: Kotlin callers use getX()/setX() both as calls and as properties.
public interface IImSupport {
    void initIMService(String token, User user);

    void updateUserInfo(ClientEntity client);

    void updateSystemUser();

    String getSystemId();

    String getNewFriendId();

    float getPictureIntimacyConfiguration();

    void setPictureIntimacyConfiguration(float pictureIntimacyConfiguration);

    String getRegisterUrl();

    void setRegisterUrl(String registerUrl);

    /**
     * Returns void despite its get prefix, so Kotlin offers it only as a call, never as a
     * property.
     */
    void getTelephoneCustomerService();

    /**
     * The three startConversation overloads differ only in the third argument: none, a
     * MessageResourceType, or an int actionType. Java gives no defaults, so callers choose by
     * argument type.
     */
    void startConversation(Context context, String targetId);

    void startConversation(Context context, String targetId, MessageResourceType fromType);

    void startConversation(Context context, String targetId, int actionType);

    void setCurrentFromType(MessageResourceType fromType);

    void startSingleAudioCall(Context context, String targetId, boolean isRandomChat);

    void startSingleVideoCall(Context context, String targetId, boolean isRandomChat);

    /**
     * Adds isFateMatching to the three-argument form.
     */
    void startSingleVideoCall(Context context, String targetId, boolean isRandomChat, boolean isFateMatching);

    void sendMessage(String targetId, String content);

    void sendMessage(String targetId, String content, MessageResourceType fromType);

    void sendImageText(String targetId, String imgUri, String text);

    void startSendImage(List<String> paths, String targetId);

    /**
     * diamondCount is a boxed Integer, so unlike count it may be null.
     */
    void insertGiftMessage(String targetId, int type, String giftName, String giftImage, int count,
                           String giftId, Integer diamondCount, String giftAe);

    void insertChatReminderMessages(String targetId, int sex);

    void insertAuthenticationMessages(String targetId);

    void insertNullAuthenticationMessages(String targetId);

    void insertVideoNotAnswered(String targetId, int type);

    void getHistoryMessages(String targetId, int count);

    void getConversation();

    /**
     * The only boolean result here, given for an objectName string.
     */
    boolean checkMessage(String objectName);

    void sessionSetTop(String targetId, boolean isTop, boolean needCreate);

    void removeConversation(String targetId, int type);

    void deleteMessages(String targetId);

    void removeRoom(String targetId, IBaseCallback<Boolean> callback);

    void clearRemoteHistoryMessages(String targetId, OnClearHistoryMessageListener listener);

    /**
     * Update calls cover private, new-friend and system unread counts, while clear calls exist
     * only for friend and system.
     */
    void updatePrivateUnRead();

    void updateNewFriendUnRead();

    void updateSystemUnRead();

    void clearFriendUnread();

    void clearSystemUnread();

    /**
     * Each listener setter has a matching clear method that takes no arguments.
     */
    void setOnIMServiceSendMessageListener(OnIMServiceSendMessageListener listener);

    void clearOnIMServiceSendMessageListener();

    void setOnIntimacyChangeListener(OnIntimacyChangeListener listener);

    void clearOnIntimacyChangeListener();
}
