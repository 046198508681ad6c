/*
 * Lets an activity pick a file through the system content picker and turns the returned Uri into a
 * PostFileInfo holding the uri, name, MIME type and, where a provider reports it, size.
 * selectedFile asks for storage permissions and launches the picker under a request code. The host
 * activity must pass its onActivityResult arguments to handlerActivityResult, which checks that
 * code, resolves the Uri with getSelFileByUri and hands the result to the listener. Resolution
 * branches on Uri scheme, platform level and document provider. Names come either from file paths
 * via initFile or from provider rows via initDataColumn.
 */
package com.tellarix.look.utils.filesel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tellarix.look.utils.ToastUtil;
import com.tellarix.requestlib.PostFileInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLConnection;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

public class FileSelHelper {

    private AppCompatActivity activity;
    private OnFileSelectedListener listener;

    /**
     * Code of the last picker launch; handlerActivityResult ignores results carrying any other
     * code.
     */
    private int requestCode;

    /**
     * The listener may be null; results are then still resolved but not delivered to anyone.
     */
    public FileSelHelper(AppCompatActivity activity, OnFileSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void selectedFile(int requestCode) {
        selectedFile(requestCode, "*/*");
    }

    public void selectedFile(int requestCode, String fileType) {
        this.requestCode = requestCode;
        new RxPermissions(activity).
                request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).
                subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (b) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType(fileType);
                                    // CATEGORY_OPENABLE limits the picker to items whose content
                                    // can be opened as a stream.
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    activity.startActivityForResult(intent, requestCode);
                                } else {
                                    ToastUtil.show(activity, "请添加读写权限！");
                                }

                            }
                        });

    }

    /**
     * Acts only on RESULT_OK with the code stored by selectedFile; a cancelled pick or a result
     * without a Uri produces no callback and no toast.
     */
    public void handlerActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            Uri uri = data.getData();
            if (uri != null) {
                PostFileInfo info = getSelFileByUri(activity, uri);
                if (info != null) {
                    // 20 * 1024 * 1024 = 20,971,520 bytes. Larger files only trigger a warning
                    // toast and are still passed to the listener. Size is read only by
                    // initDataColumn, so branches that never call it, such as file-scheme Uris,
                    // leave it unchecked at its default.
                    if (info.size > 20 * 1024 * 1024) {
                        ToastUtil.show(activity, "文件过大，可能会上传失败！");
                    }
                    if (listener != null) {
                        listener.onFileSelected(requestCode, info);
                    }
                } else {
                    ToastUtil.show(activity, "文件选择失败！");
                }
            }

        }
    }

    /**
     * Returns a new PostFileInfo with uri always set. name and mimeType are filled by whichever
     * scheme branch matches, and stay unset when none fills them, e.g. a document on a non-primary
     * external volume. The three scheme checks are separate ifs, but the scheme and SDK conditions
     * let at most one match a given Uri.
     */
    public static PostFileInfo getSelFileByUri(Context context, Uri uri) {
        PostFileInfo info = new PostFileInfo();
        info.uri = uri;
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
            initFile(path, info);
        }
        // Before KitKat a content Uri is resolved by reading its _data column to a filesystem
        // path, then naming the file from that path.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
            initFile(path, info);
        }
        // From KitKat on, picker results may be document Uris whose id encodes the location; the
        // provider authority decides how that id is decoded.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    // An id such as "primary:Download/a.pdf" splits into volume "primary" and
                    // relative path "Download/a.pdf", giving <external storage
                    // dir>/Download/a.pdf. Ids for any other volume set nothing.
                    String[] split = docId.split(":");
                    String type = split[0];
                    if ("primary".equalsIgnoreCase(type)) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                        initFile(path, info);
                    }
                } else if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // A "raw:" id holds an absolute path after the prefix, e.g.
                    // "raw:/storage/emulated/0/Download/a.pdf". The file is named from it first,
                    // but the provider query below still runs and may overwrite name and MIME type
                    // and add the size.
                    if (id.startsWith("raw:")) {
                        id =  id.replaceFirst("raw:", "");
                        initFile(id, info);
                    }
                    initDataColumn(context, uri, null, null, info);
                } else if (isMediaDocument(uri)) {
                    Uri dataUri = null;
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    final String type = split[0];
                    // A media id such as "image:42" selects the collection, and "42" is matched
                    // against _id. Any other type (e.g. "document:42") is read from the document itself.
                    if ("image".equals(type)) {
                        dataUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        dataUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        dataUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (dataUri != null) {
                        initDataColumn(context, dataUri, "_id=?", new String[]{split[1]}, info);
                    } else {
                        initDataColumn(context, uri, null, null, info);
                    }
                }
            } else {
                // A content Uri that is not a document Uri, such as a FileProvider or MediaStore
                // Uri, is queried directly for its columns.
                initDataColumn(context, uri, null, null, info);
            }
        }
        return info;
    }

    /**
     * Variant that takes the name and MIME type from the given File for file Uris and pre-KitKat
     * content Uris, instead of from the Uri. The KitKat-and-later content branch matches the
     * two-argument form. Each branch logs its result under the tag RequestManager.
     */
    public static PostFileInfo getSelFileByUri(Context context, Uri uri, File file) {
        PostFileInfo info = new PostFileInfo();
        info.uri = uri;
        Log.i("RequestManager", "uri.getScheme(): ==000="+uri.getScheme());
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            info.name=file.getName();
            info.mimeType= URLConnection.guessContentTypeFromName(file.getName());
            Log.i("RequestManager", "getSelFileByUri: ==000="+ info.name +info.mimeType);
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String path;
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
            info.name=file.getName();
            info.mimeType= URLConnection.guessContentTypeFromName(file.getName());
            Log.i("RequestManager", "getSelFileByUri: ==1111="+ info.name +info.mimeType);
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    String[] split = docId.split(":");
                    String type = split[0];
                    if ("primary".equalsIgnoreCase(type)) {
                        String path = Environment.getExternalStorageDirectory() + "/" + split[1];
                        initFile(path, info);
                    }
                    Log.i("RequestManager", "getSelFileByUri: ==222="+ info.name +info.mimeType);
                } else if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    if (id.startsWith("raw:")) {
                        id = id.replaceFirst("raw:", "");
                        initFile(id, info);
                    }
                    initDataColumn(context, uri, null, null, info);
                    Log.i("RequestManager", "getSelFileByUri: ==3333="+ info.name +info.mimeType);
                } else if (isMediaDocument(uri)) {
                    Uri dataUri = null;
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    final String type = split[0];
                    if ("image".equals(type)) {
                        dataUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        dataUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        dataUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (dataUri != null) {
                        initDataColumn(context, dataUri, "_id=?", new String[]{split[1]}, info);
                    } else {
                        initDataColumn(context, uri, null, null, info);
                    }
                    Log.i("RequestManager", "getSelFileByUri: ==4444="+ info.name +info.mimeType);
                }
            } else {
                initDataColumn(context, uri, null, null, info);
                Log.i("RequestManager", "getSelFileByUri: ==5555="+ info.name +info.mimeType);
            }
        }
        return info;
    }

    /**
     * Sets name to the last path segment and guesses the MIME type from its extension, e.g.
     * "/sdcard/DCIM/a.jpg" gives "a.jpg" and "image/jpeg". An unknown extension leaves mimeType
     * null, and size is not touched.
     */
    private static void initFile(String path, PostFileInfo info) {
        info.name = new File(path).getName();
        info.mimeType = URLConnection.guessContentTypeFromName(info.name);
    }


    /**
     * Queries the first row for MIME type, display name, size and _data. Each value is read only
     * if the provider returns that column, since getColumnIndex gives -1 otherwise. selection and
     * selectionArgs narrow the row, e.g. "_id=?" with "42". An empty result leaves info unchanged,
     * and the cursor is closed in finally even when reading throws.
     */
    private static void initDataColumn(Context context, Uri uri, String selection, String[] selectionArgs, PostFileInfo info) {

        Cursor cursor = null;
        final String[] projection = {MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                if (index != -1) {
                    info.name = cursor.getString(index);
                }

                // Fallback for an empty or null name: take the text after the last '/' of the
                // _data path, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg". A name set earlier by
                // initFile survives when the provider has no DISPLAY_NAME column.
                if (TextUtils.isEmpty(info.name)) {
                    index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index != -1) {
                        String fPath = cursor.getString(index);
                        if (!TextUtils.isEmpty(fPath)) {
                            info.name = fPath.substring(fPath.lastIndexOf("/") + 1);
                        }
                    }
                }

                index = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                if (index != -1) {
                    info.size = cursor.getLong(index);
                }
                // A MIME_TYPE column wins even when its value is null; only when the column is
                // absent is the type derived from the name.
                index = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                if (index != -1) {
                    info.mimeType = cursor.getString(index);
                } else if (!TextUtils.isEmpty(info.name)) {
                    info.mimeType = FileUtils.getFileMimeType(info.name);
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

    /**
     * The authorities of the platform's external storage, downloads and media document providers
     * decide how getSelFileByUri decodes a document id.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
