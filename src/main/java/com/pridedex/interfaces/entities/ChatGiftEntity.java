package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class ChatGiftEntity implements Serializable {
    private int type;
    private String giftId;
    private String giftName;
    private String giftImage;
    private int diamondCount;
    private String giftAe;

    public ChatGiftEntity() {
    }

    public ChatGiftEntity(int type, String giftId, String giftName, String giftImage, int diamondCount, String giftAe) {
        this.type = type;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftImage = giftImage;
        this.diamondCount = diamondCount;
        this.giftAe = giftAe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public int getDiamondCount() {
        return diamondCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public String getGiftAe() {
        return giftAe;
    }

    public void setGiftAe(String giftAe) {
        this.giftAe = giftAe;
    }
}
