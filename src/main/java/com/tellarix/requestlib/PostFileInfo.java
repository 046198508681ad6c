/*
 * One upload for BaseRequest, which reads only name, as the part filename, and uri.
 */
package com.tellarix.requestlib;

import android.net.Uri;

import java.io.Serializable;

public class PostFileInfo implements Serializable {
    public String name;
    public Uri uri;
    public String mimeType;
    public long size;
}
