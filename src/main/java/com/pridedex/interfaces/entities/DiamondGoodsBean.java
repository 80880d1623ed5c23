/*
 * Describes one purchasable diamond package: an amount and a cost, each with its own discount
 * rate, an image url, display flags, and the message and video card ids that come with it. All
 * fields are plain mutable state reached through getters and setters.
 */
package com.pridedex.interfaces.entities;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiamondGoodsBean implements Serializable {
    private String id;
    private int amount;
    private int amount_discount_rate;
    private int cost;
    private int cost_discount_rate;
    /**
     * Maps the JSON key "default" onto default_, because default is a reserved word in Java and
     * cannot name a field. getDefault and setDefault expose it under the plain name.
     */
    @SerializedName("default")
    private int default_;
    private String img_url;
    private boolean isNew;
    private boolean protect;
    private boolean is_bonus_rewards;
    /**
     * Both card id lists start as empty ArrayLists rather than null, so callers can iterate or add
     * without a null check. The setters replace the list object itself, so a null passed in is
     * stored as null.
     */
    private List<String> msgCardIds = new ArrayList<>();
    private List<String> videoCardIds = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount_discount_rate() {
        return amount_discount_rate;
    }

    public void setAmount_discount_rate(int amount_discount_rate) {
        this.amount_discount_rate = amount_discount_rate;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getCost_discount_rate() {
        return cost_discount_rate;
    }

    public void setCost_discount_rate(int cost_discount_rate) {
        this.cost_discount_rate = cost_discount_rate;
    }

    public int getDefault() {
        return default_;
    }

    public void setDefault(int default_) {
        this.default_ = default_;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * The accessor pair is isNew and setNew, so bean-style tools see a property named "new". Gson
     * maps by field, so it uses the key isNew.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isProtect() {
        return protect;
    }

    public void setProtect(boolean protect) {
        this.protect = protect;
    }

    public boolean is_bonus_rewards() {
        return is_bonus_rewards;
    }

    public void setIs_bonus_rewards(boolean is_bonus_rewards) {
        this.is_bonus_rewards = is_bonus_rewards;
    }

    public List<String> getMsgCardIds() {
        return msgCardIds;
    }

    public void setMsgCardIds(List<String> msgCardIds) {
        this.msgCardIds = msgCardIds;
    }

    public List<String> getVideoCardIds() {
        return videoCardIds;
    }

    public void setVideoCardIds(List<String> videoCardIds) {
        this.videoCardIds = videoCardIds;
    }
}
