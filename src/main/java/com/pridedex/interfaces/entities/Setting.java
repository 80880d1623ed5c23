/*
 * Holds one user's own prices for chat, voice and video and three switches for what they accept,
 * as plain fields with accessors and no logic linking them.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class Setting implements Serializable {
    /**
     * These are primitive fields, so an unset price reads 0 and an unset switch reads false, and
     * absence cannot be told apart from those values.
     */
    private int cost_of_chat;
    private int cost_of_voice;
    private int cost_of_video;
    private boolean is_receive_news;
    private boolean is_receive_voice_call;
    private boolean is_receive_video_call;

    public int getCost_of_chat() {
        return cost_of_chat;
    }

    public void setCost_of_chat(int cost_of_chat) {
        this.cost_of_chat = cost_of_chat;
    }

    public int getCost_of_voice() {
        return cost_of_voice;
    }

    public void setCost_of_voice(int cost_of_voice) {
        this.cost_of_voice = cost_of_voice;
    }

    public int getCost_of_video() {
        return cost_of_video;
    }

    public void setCost_of_video(int cost_of_video) {
        this.cost_of_video = cost_of_video;
    }

    /**
     * The boolean accessors drop the is_ prefix on the setter side only: is_receive_news() pairs
     * with set_receive_news(), not setIs_receive_news().
     */
    public boolean is_receive_news() {
        return is_receive_news;
    }

    public void set_receive_news(boolean is_receive_news) {
        this.is_receive_news = is_receive_news;
    }

    public boolean is_receive_voice_call() {
        return is_receive_voice_call;
    }

    public void set_receive_voice_call(boolean is_receive_voice_call) {
        this.is_receive_voice_call = is_receive_voice_call;
    }

    public boolean is_receive_video_call() {
        return is_receive_video_call;
    }

    public void set_receive_video_call(boolean is_receive_video_call) {
        this.is_receive_video_call = is_receive_video_call;
    }
}
