/*
 * Stand-in for JShare's UserInfo (cn.jiguang.share, not served on Maven Central): the user a
 * sign-in answers.
 */
package cn.jiguang.share.android.model;

import com.google.gson.JsonObject;

/**
 * Keeps the user's four fields and, as its origin data, a JSON object of them under the keys
 * openid, nickname, headimgurl and sex.
 */
public class UserInfo extends BaseResponseInfo {
    private final String openid;
    private final String name;
    private final String imageUrl;
    private final int gender;

    public UserInfo(String openid, String name, String imageUrl, int gender) {
        super(origin(openid, name, imageUrl, gender));
        this.openid = openid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.gender = gender;
    }

    private static String origin(String openid, String name, String imageUrl, int gender) {
        JsonObject data = new JsonObject();
        data.addProperty("openid", openid);
        data.addProperty("nickname", name);
        data.addProperty("headimgurl", imageUrl);
        data.addProperty("sex", gender);
        return data.toString();
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getGender() {
        return gender;
    }
}
