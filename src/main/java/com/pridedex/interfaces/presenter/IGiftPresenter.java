/*
 * Adds gift and knapsack requests, plus sendGift, which takes a recipient id, a total and a source
 * string. getWallet returns a float synchronously, while every other call returns nothing.
 */
package com.pridedex.interfaces.presenter;

import com.pridedex.interfaces.base.IBasePresenter;
import com.pridedex.interfaces.entities.GiftEntity;

// Java: callers read getWallet() as the property "wallet".
public interface IGiftPresenter extends IBasePresenter {
    void requestGift(boolean refresh);

    void requestKnapsack();

    void sendGift(GiftEntity gift, String recipientId, int total, String giftFrom);

    float getWallet();

    void refreshClient();
}
