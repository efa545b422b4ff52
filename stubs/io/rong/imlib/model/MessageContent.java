/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for RongCloud IM's MessageContent: the base of a message's content. A subclass says
 * how it is encoded and parcelled; the base carries the sender's UserInfo and turns it to and from
 * JSON ({"id", "name", "portrait"}).
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The UserInfo as JSON, or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                json.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** A UserInfo read from JSON, or null when the JSON has no id. */
    public UserInfo parseJsonToUserInfo(JSONObject jsonObj) {
        if (jsonObj == null || TextUtils.isEmpty(jsonObj.optString("id"))) {
            return null;
        }
        String portrait = jsonObj.optString("portrait");
        return new UserInfo(jsonObj.optString("id"), jsonObj.optString("name"),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }
}
