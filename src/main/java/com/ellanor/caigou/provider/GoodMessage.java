/*
 * Defines a chat message content type that carries one string, content, and moves it in two forms.
 * encode wraps the string in a JSON object under the key "content" and returns it as UTF-8 bytes,
 * and the byte[] constructor reads that form back. writeToParcel and the Parcel constructor,
 * reached through CREATOR, carry the same single string, so they must write and read in the same
 * order. The user-info overrides only delegate to MessageContent.
 */
package com.ellanor.caigou.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：聊天消息商品卡片
 */

// 融云商品消息
@MessageTag(value = "app:custom", flag = 3)
public class GoodMessage extends MessageContent {

    /**
     * The whole payload sits in this one string; GoodMessageProvider parses it as JSON of a
     * conversation model whose own content field is a second, nested goods JSON string.
     */
    private String content;//自定义消息内容

    public static final Creator<GoodMessage> CREATOR = new Creator<GoodMessage>() {
        //反序列化,假如消息中包含了多个字段，可在此做扩展。
        @Override
        public GoodMessage createFromParcel(Parcel source) {
            return new GoodMessage(source);
        }

        @Override
        public GoodMessage[] newArray(int size) {
            return new GoodMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        //将内容字段封装到json对象里
        JSONObject jsonObject = new JSONObject();
        // A failed put is only logged, and the object is still serialized below, so encoding goes
        // on with whatever the object holds.
        try {
            // With content "abc" the bytes are the UTF-8 form of {"content":"abc"}; a null content
            // puts no key in the object, so the result is {}.
            jsonObject.put("content", content);
        } catch (JSONException e) {
            Log.e("0.0", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public GoodMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Parse errors are swallowed, so bytes that are not a JSON object leave content null
        // instead of failing construction.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key, such as the {} that encode gives for a null content, leaves content
            // null, so a null value survives the round trip.
            if (jsonObject.has("content")) {
                this.setContent(jsonObject.optString("content"));
            }
        } catch (JSONException e) {
        }
    }

    public GoodMessage(String content) {
        this.content = content;
    }

    /**
     * Leaves content null until setContent is called.
     */
    protected GoodMessage() {
    }

    public GoodMessage(Parcel in) {
        //注意此处的读取顺序，应与下面的writeToParcel中写入顺序一致
        setContent(in.readString());
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    //写入试图类到Parcel中,假如消息中包含了多个字段，可在此做扩展。
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * These four overrides add nothing and only pass through to MessageContent.
     */
    @Override
    public JSONObject getJSONUserInfo() {
        return super.getJSONUserInfo();
    }

    @Override
    public UserInfo getUserInfo() {
        return super.getUserInfo();
    }

    @Override
    public UserInfo parseJsonToUserInfo(JSONObject jsonObj) {
        return super.parseJsonToUserInfo(jsonObj);
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        super.setUserInfo(userInfo);
    }
}
