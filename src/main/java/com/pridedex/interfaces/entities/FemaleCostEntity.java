/*
 * Bundles the remaining diamonds, the minimum chat, voice and video costs, a minimum intimacy and
 * a block flag as one serializable bean. Diamonds and intimacy are floats, while the three costs
 * are whole ints. Each getter and setter only reads or writes its own field.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class FemaleCostEntity implements Serializable {
    private float remainDiamonds;
    private int minChatCost;
    private int minVoiceCost;
    private int minVideoCost;
    private float minIntimacy;
    private boolean isblock;

    public float getRemainDiamonds() {
        return remainDiamonds;
    }

    public void setRemainDiamonds(float remainDiamonds) {
        this.remainDiamonds = remainDiamonds;
    }

    public int getMinChatCost() {
        return minChatCost;
    }

    public void setMinChatCost(int minChatCost) {
        this.minChatCost = minChatCost;
    }

    public int getMinVoiceCost() {
        return minVoiceCost;
    }

    public void setMinVoiceCost(int minVoiceCost) {
        this.minVoiceCost = minVoiceCost;
    }

    public int getMinVideoCost() {
        return minVideoCost;
    }

    public void setMinVideoCost(int minVideoCost) {
        this.minVideoCost = minVideoCost;
    }

    public float getMinIntimacy() {
        return minIntimacy;
    }

    public void setMinIntimacy(float minIntimacy) {
        this.minIntimacy = minIntimacy;
    }

    /**
     * The getter is named getIsblock rather than isBlock, so bean-style tools see a property
     * called isblock.
     */
    public boolean getIsblock() {
        return isblock;
    }

    public void setIsblock(boolean isblock) {
        this.isblock = isblock;
    }
}
