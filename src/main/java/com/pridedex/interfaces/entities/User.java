/*
 * Holds the signed-in account as flat fields, each with one getter and setter and no logic between
 * them: identity strings, profile data, location, verification statuses, counters and flags, plus
 * one nested ClientEntity.Wallet. Each accessor only reads or writes its own field, so no setter
 * updates any other field or checks its input. When never set, primitive fields fall back to 0,
 * 0.0 or false and object fields to null.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

/**
 * The signed-in user, kept apart from ClientEntity (the profile of any user); the login code
 * copies a fresh ClientEntity into it field by field.
 */
public class User implements Serializable {
    /**
     * Every String field here is null until set, and nothing trims, validates or defaults it.
     */
    private String id;
    /**
     * open_id, wx_id, appcode and channel_id are separate Strings beside id, and none is derived
     * from another here.
     */
    private String open_id;
    private String wx_id;
    /**
     * age is an int while height and income below are Strings, so arithmetic or comparison on
     * those two needs parsing first.
     */
    private int age;
    private String avatar;
    private String nickname;
    private String name;
    /**
     * sex, marital_status, status, online_status and the three verify statuses are bare ints. This
     * class defines no constants for their values, and unset reads 0.
     */
    private int sex;
    private String appcode;
    private String phone;
    private String height;
    private String income;
    private int marital_status;
    private String description;
    private int status;
    private int online_status;
    /**
     * Accessors for is_-prefixed fields are is_new()/set_new(), is_my_like()/set_my_like() and so
     * on. The setter name drops the is, so searching for setIs_new finds nothing.
     */
    private boolean is_new;
    private String channel_id;
    private String hometown;
    private String current_city;
    private String occupation;
    /**
     * Doubles defaulting to 0.0, so a user with no location reads as latitude 0, longitude 0,
     * which is a valid point on the map. Callers cannot tell an unset location from that point by
     * value alone.
     */
    private double longitude;
    private double latitude;
    /**
     * Uses the nested Wallet type of ClientEntity rather than a type of its own. Serializing a
     * User also serializes the Wallet it refers to, so that type must be Serializable whenever
     * this field is non-null, or NotSerializableException is thrown.
     */
    private ClientEntity.Wallet wallet;
    private int id_card_verify_status;
    private int real_photo_verify_status;
    private int video_verify_status;
    /**
     * Counters as ints: they start at 0, and the setters accept any value, negatives included.
     */
    private int like_amount;
    private int beLiked_amount;
    private int beLooked_amount;
    private int bothLike_amount;
    private boolean is_my_like;
    private boolean is_high_quality;
    private boolean is_white_female;
    /**
     * isNearby and isPromotion use bean-style accessors isNearby()/setNearby() and
     * isPromotion()/setPromotion(), unlike the is_ fields above.
     */
    private boolean isNearby;
    private boolean isPromotion;
    /**
     * hasChat, real_people and real_name are read through getX() rather than isX(), so these three
     * booleans use get-style names while the rest use is-style.
     */
    private boolean hasChat;
    private boolean real_people;
    private boolean real_name;
    /**
     * voice is a String and voice_duration an int, stored separately. Nothing keeps them in step,
     * so clearing one leaves the other.
     */
    private String voice;
    private int voice_duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public boolean is_new() {
        return is_new;
    }

    public void set_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public void setCurrent_city(String current_city) {
        this.current_city = current_city;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The setters accept any double, including values outside -180..180 or NaN, with no range
     * check.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored Wallet reference itself, so changes made through it show in this User as
     * well.
     */
    public ClientEntity.Wallet getWallet() {
        return wallet;
    }

    public void setWallet(ClientEntity.Wallet wallet) {
        this.wallet = wallet;
    }

    public int getId_card_verify_status() {
        return id_card_verify_status;
    }

    public void setId_card_verify_status(int id_card_verify_status) {
        this.id_card_verify_status = id_card_verify_status;
    }

    public int getReal_photo_verify_status() {
        return real_photo_verify_status;
    }

    public void setReal_photo_verify_status(int real_photo_verify_status) {
        this.real_photo_verify_status = real_photo_verify_status;
    }

    public int getVideo_verify_status() {
        return video_verify_status;
    }

    public void setVideo_verify_status(int video_verify_status) {
        this.video_verify_status = video_verify_status;
    }

    public int getLike_amount() {
        return like_amount;
    }

    public void setLike_amount(int like_amount) {
        this.like_amount = like_amount;
    }

    public int getBeLiked_amount() {
        return beLiked_amount;
    }

    public void setBeLiked_amount(int beLiked_amount) {
        this.beLiked_amount = beLiked_amount;
    }

    public int getBeLooked_amount() {
        return beLooked_amount;
    }

    public void setBeLooked_amount(int beLooked_amount) {
        this.beLooked_amount = beLooked_amount;
    }

    public int getBothLike_amount() {
        return bothLike_amount;
    }

    public void setBothLike_amount(int bothLike_amount) {
        this.bothLike_amount = bothLike_amount;
    }

    public boolean is_my_like() {
        return is_my_like;
    }

    public void set_my_like(boolean is_my_like) {
        this.is_my_like = is_my_like;
    }

    public boolean is_high_quality() {
        return is_high_quality;
    }

    public void set_high_quality(boolean is_high_quality) {
        this.is_high_quality = is_high_quality;
    }

    public boolean is_white_female() {
        return is_white_female;
    }

    public void set_white_female(boolean is_white_female) {
        this.is_white_female = is_white_female;
    }

    public boolean isNearby() {
        return isNearby;
    }

    public void setNearby(boolean isNearby) {
        this.isNearby = isNearby;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean isPromotion) {
        this.isPromotion = isPromotion;
    }

    public boolean getHasChat() {
        return hasChat;
    }

    public void setHasChat(boolean hasChat) {
        this.hasChat = hasChat;
    }

    public boolean getReal_people() {
        return real_people;
    }

    public void setReal_people(boolean real_people) {
        this.real_people = real_people;
    }

    public boolean getReal_name() {
        return real_name;
    }

    public void setReal_name(boolean real_name) {
        this.real_name = real_name;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(int voice_duration) {
        this.voice_duration = voice_duration;
    }
}
