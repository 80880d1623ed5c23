/*
 * Holds one greeting as text, an image and a voice, with its duration, default flag and status.
 * Two further fields, playing and curPlayingDuration, track playback. The eight-argument
 * constructor sets every field except those two, which start as false and zero.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class GreetingEntity implements Serializable {
    private String id;
    private String user_id;
    private String txt;
    private String img;
    private String voice;
    private boolean is_default;
    private int duration;
    private int status;
    /**
     * Left out of the full constructor, so playback state can change without touching the
     * greeting's content fields.
     */
    private boolean playing;
    private int curPlayingDuration;

    public GreetingEntity() {
    }

    public GreetingEntity(String id, String user_id, String txt, String img, String voice, boolean is_default, int duration, int status) {
        this.id = id;
        this.user_id = user_id;
        this.txt = txt;
        this.img = img;
        this.voice = voice;
        this.is_default = is_default;
        this.duration = duration;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * The accessor pair is is_default and set_default, so bean-style tools see a property named
     * _default while the field itself is is_default.
     */
    public boolean is_default() {
        return is_default;
    }

    public void set_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Nothing here ties this value to duration, so keeping it between zero and duration is up to
     * the caller.
     */
    public int getCurPlayingDuration() {
        return curPlayingDuration;
    }

    public void setCurPlayingDuration(int curPlayingDuration) {
        this.curPlayingDuration = curPlayingDuration;
    }
}
