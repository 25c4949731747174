package com.zalnetra.bulletinplusandroid.mvp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the church's notification list. push_type 0 is an announcement (item_id is its
 * id), 1 a bulletin; created_date reads "yyyy-MM-dd HH:mm:ss".
 */
public class Notification {

    /**
     * push_type, item_id and created_date are public and read directly; name and message go
     * through getters.
     */
    @SerializedName("push_type")
    @Expose
    public int push_type;

    @SerializedName("item_id")
    @Expose
    public String item_id;

    @SerializedName("created_date")
    @Expose
    public String created_date;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No-argument constructor for Gson when it builds an entry from JSON.
     */
    public Notification() {
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
