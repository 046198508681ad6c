/*
 * Parcelable holder of a selected file's id, name, MIME type, Uri, files string and size, shown by
 * its name through IGetViewData. formUri resolves a Uri through FileSelHelper and returns a
 * PostFileInfo, not a SelFileInfo.
 */
package com.tellarix.look.utils.filesel;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tellarix.requestlib.PostFileInfo;

/**
 * description：文件选择实体
 */
public class SelFileInfo implements IGetViewData, Parcelable {

    public String id;
    public String name;
    public String mimeType;
    public Uri uri;
    public String files;
    public long size;

    public SelFileInfo() {
    }

    @Override
    public String getViewText() {
        return name;
    }

    public static PostFileInfo formUri(Context context, Uri uri) {
        return FileSelHelper.getSelFileByUri(context, uri);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; a new field has to go
     * in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mimeType);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.files);
        dest.writeLong(this.size);
    }

    protected SelFileInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mimeType = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.files = in.readString();
        this.size = in.readLong();
    }

    /**
     * Lets Android rebuild instances from a Parcel, e.g. when passed inside an Intent or Bundle.
     */
    public static final Creator<SelFileInfo> CREATOR = new Creator<SelFileInfo>() {
        @Override
        public SelFileInfo createFromParcel(Parcel source) {
            return new SelFileInfo(source);
        }

        @Override
        public SelFileInfo[] newArray(int size) {
            return new SelFileInfo[size];
        }
    };
}
