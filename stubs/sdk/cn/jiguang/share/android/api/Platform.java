/*
 * Stand-in for JShare's Platform (cn.jiguang.share, not served on Maven Central): a platform that
 * users sign in on.
 */
package cn.jiguang.share.android.api;

public abstract class Platform {
    /** The action of a sign-in that fetches the user. */
    public static final int ACTION_USER_INFO = 8;
}
