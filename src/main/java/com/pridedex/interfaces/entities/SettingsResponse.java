/*
 * Holds the server-wide configuration as plain fields plus four nested holders: ProotocolUrl for
 * four addresses, SystemUser for one account's id, name and avatar, CostRange for three lists of
 * integers, and Rate for two float figures. Nothing is computed here, and each getter returns what
 * the setter or a deserializer stored. Nested objects stay null until assigned, so callers must
 * check getProotocolUrl(), getSystemUser(), getCostRange() and getRate() before reaching inside.
 * Every nested class is Serializable as well, which lets the whole tree be serialized in one pass.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server-wide settings of the app (addresses, switches, prices); Setting is the user's own.
 */
public class SettingsResponse implements Serializable {
    /**
     * A primitive boolean, so when never set it reads false.
     */
    private boolean auditMode;
    /**
     * Stored as given; nothing here checks that it is a valid address or adds a trailing slash.
     */
    private String baseHttp;
    private String aboutUsUrl;
    private String invitationUrl;
    private String earningsInstructionsUrl;
    /**
     * Null until assigned, so getProotocolUrl().getUser() on a fresh instance throws
     * NullPointerException.
     */
    private ProotocolUrl prootocolUrl;
    /**
     * Kept as a float, which carries about seven significant decimal digits, so values like 0.1
     * are stored only approximately.
     */
    private float pictureIntimacyConfiguration;
    private String corpQRCodeOnly;
    private String corpQRCodeComplement;
    private SystemUser systemUser;
    private boolean canModifyCost;
    /**
     * Serializing this object also serializes the CostRange, Rate, SystemUser and ProotocolUrl it
     * refers to. All four nested types implement Serializable, so that succeeds as long as the
     * lists inside CostRange are serializable too.
     */
    private CostRange costRange;
    private Rate rate;
    /**
     * These two switches are Strings, not booleans, so callers compare text, and each is null when
     * unset.
     */
    private String isEnableAlipayWithdraw;
    private String isEnableBankcardWithdraw;
    /**
     * A boxed Boolean with three states, null when unset. Unboxing null, as in if
     * (getIsWithdrawSwitch()), throws NullPointerException, so compare with
     * Boolean.TRUE.equals(...) or check for null first.
     */
    private Boolean isWithdrawSwitch;
    private String enableBeautyForMale;

    public boolean isAuditMode() {
        return auditMode;
    }

    public void setAuditMode(boolean auditMode) {
        this.auditMode = auditMode;
    }

    public String getBaseHttp() {
        return baseHttp;
    }

    public void setBaseHttp(String baseHttp) {
        this.baseHttp = baseHttp;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public String getEarningsInstructionsUrl() {
        return earningsInstructionsUrl;
    }

    public void setEarningsInstructionsUrl(String earningsInstructionsUrl) {
        this.earningsInstructionsUrl = earningsInstructionsUrl;
    }

    public ProotocolUrl getProotocolUrl() {
        return prootocolUrl;
    }

    public void setProotocolUrl(ProotocolUrl prootocolUrl) {
        this.prootocolUrl = prootocolUrl;
    }

    public float getPictureIntimacyConfiguration() {
        return pictureIntimacyConfiguration;
    }

    public void setPictureIntimacyConfiguration(float pictureIntimacyConfiguration) {
        this.pictureIntimacyConfiguration = pictureIntimacyConfiguration;
    }

    public String getCorpQRCodeOnly() {
        return corpQRCodeOnly;
    }

    public void setCorpQRCodeOnly(String corpQRCodeOnly) {
        this.corpQRCodeOnly = corpQRCodeOnly;
    }

    public String getCorpQRCodeComplement() {
        return corpQRCodeComplement;
    }

    public void setCorpQRCodeComplement(String corpQRCodeComplement) {
        this.corpQRCodeComplement = corpQRCodeComplement;
    }

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser systemUser) {
        this.systemUser = systemUser;
    }

    public boolean getCanModifyCost() {
        return canModifyCost;
    }

    public void setCanModifyCost(boolean canModifyCost) {
        this.canModifyCost = canModifyCost;
    }

    public CostRange getCostRange() {
        return costRange;
    }

    public void setCostRange(CostRange costRange) {
        this.costRange = costRange;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public String getIsEnableAlipayWithdraw() {
        return isEnableAlipayWithdraw;
    }

    public void setIsEnableAlipayWithdraw(String isEnableAlipayWithdraw) {
        this.isEnableAlipayWithdraw = isEnableAlipayWithdraw;
    }

    public String getIsEnableBankcardWithdraw() {
        return isEnableBankcardWithdraw;
    }

    public void setIsEnableBankcardWithdraw(String isEnableBankcardWithdraw) {
        this.isEnableBankcardWithdraw = isEnableBankcardWithdraw;
    }

    public Boolean getIsWithdrawSwitch() {
        return isWithdrawSwitch;
    }

    public void setIsWithdrawSwitch(Boolean isWithdrawSwitch) {
        this.isWithdrawSwitch = isWithdrawSwitch;
    }

    /**
     * Despite the is prefix, this returns the stored String unchanged, not a boolean; the matching
     * setter is setEnableBeautyForMale.
     */
    public String isEnableBeautyForMale() {
        return enableBeautyForMale;
    }

    public void setEnableBeautyForMale(String enableBeautyForMale) {
        this.enableBeautyForMale = enableBeautyForMale;
    }

    /**
     * Four address strings, each null until set, and nothing checks their form.
     */
    public static class ProotocolUrl implements Serializable {
        private String user;
        private String policy;
        private String register;
        private String recharge;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }
    }

    /**
     * Identifies one account by id, name and avatar, all three plain Strings with no defaults.
     */
    public static class SystemUser implements Serializable {
        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class CostRange implements Serializable {
        /**
         * Each list starts empty, so a fresh CostRange never returns null, and the setters store
         * the given list as is. Elements are boxed Integers, so a null element throws
         * NullPointerException when unboxed into an int.
         */
        private List<Integer> common = new ArrayList<>();
        private List<Integer> voice = new ArrayList<>();
        private List<Integer> video = new ArrayList<>();

        public List<Integer> getCommon() {
            return common;
        }

        public void setCommon(List<Integer> common) {
            this.common = common;
        }

        public List<Integer> getVoice() {
            return voice;
        }

        public void setVoice(List<Integer> voice) {
            this.voice = voice;
        }

        public List<Integer> getVideo() {
            return video;
        }

        public void setVideo(List<Integer> video) {
            this.video = video;
        }
    }

    /**
     * Two float figures stored as received. No method here applies them, so any fee or conversion
     * arithmetic happens in the callers.
     */
    public static class Rate implements Serializable {
        private float withdrawalFee;
        private float rateOfCrystalToRMB;

        public float getWithdrawalFee() {
            return withdrawalFee;
        }

        public void setWithdrawalFee(float withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }

        public float getRateOfCrystalToRMB() {
            return rateOfCrystalToRMB;
        }

        public void setRateOfCrystalToRMB(float rateOfCrystalToRMB) {
            this.rateOfCrystalToRMB = rateOfCrystalToRMB;
        }
    }
}
