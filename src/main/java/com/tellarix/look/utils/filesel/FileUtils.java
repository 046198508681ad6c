package com.tellarix.look.utils.filesel;

import android.webkit.MimeTypeMap;

public class FileUtils {
    /**
     * The MIME type that a file's extension names, or a generic binary type.
     */
    public static String getFileMimeType(String fileName) {
        // With no dot, lastIndexOf returns -1, so the whole name is looked up. "photo.JPG" is
        // lowercased to "jpg" and gives "image/jpeg".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }
}
