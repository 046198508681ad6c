/*
 * Base for request descriptions that turn their own annotated fields into HTTP parameters by
 * reflection. A subclass supplies getUrl and marks fields with FieldName. getGetTypeUrl appends
 * those fields as a query string, while initBody and getRequestBody build a multipart form that
 * streams PostFileInfo uploads from content URIs. Both paths rebuild fieldString, a readable
 * summary shown by toString. The listener and Call are only stored and returned here, for the code
 * that sends the request.
 */
package com.tellarix.requestlib;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public abstract class BaseRequest {
    private OnRequestListener mListener;
    private Call mCall;
    /**
     * Rebuilt from empty by each call to getGetTypeUrl or initBody.
     */
    protected StringBuilder fieldString = new StringBuilder();
    /**
     * Set by initBody when a file or list field is found; nothing here resets it to false.
     */
    protected boolean hasFile = false;

    public OnRequestListener getListener() {
        return mListener;
    }

    public void setListener(OnRequestListener listener) {
        mListener = listener;
    }

    public Call getCall() {
        return mCall;
    }

    public void setCall(Call call) {
        this.mCall = call;
    }

    public boolean hasFile() {
        return hasFile;
    }

    /**
     * Returns null when build throws, for example when OkHttp rejects a multipart body with no
     * parts, which happens when no field carries FieldName.
     */
    protected RequestBody getRequestBody() {
        MultipartBody.Builder builder = initBody();
        if (builder == null) {
            return null;
        }
        try {
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }

    public abstract String getUrl();

    public boolean isGetType(){
        return false;
    }

    public String getGetTypeUrl(){
        fieldString = new StringBuilder();
        Class superClass = getClass().getSuperclass();
        // The fields searched are every field declared in the concrete class plus the public
        // fields of its superclass; non-public superclass fields are not seen. Reflection gives no
        // guaranteed field order, so parameter order follows what it returns.
        Field[] fields = concat(getClass().getDeclaredFields(), superClass.getFields());

        if (fields == null ||fields.length == 0) {
            return getUrl();
        }
        for (Field field : fields) {
            FieldName fieldName = field.getAnnotation(FieldName.class);

            if (fieldName == null) {
                continue;
            }

            // Static fields are skipped even when annotated.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                String fieldId = fieldName.value();
                field.setAccessible(true);
                // Values are URL-encoded, and a null field becomes the text null. Each pair, the
                // first included, starts with &, and nothing adds a ?. Example: @FieldName("page")
                // int page = 2 adds &page=2.
                String value = Uri.encode(String.valueOf(field.get(this)));
                fieldString.append("&").append(fieldId).append("=").append(value);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return getUrl()+fieldString.toString();
    }

    public MultipartBody.Builder initBody() {
        fieldString = new StringBuilder();
        Class superClass = getClass().getSuperclass();
        Field[] fields = concat(getClass().getDeclaredFields(), superClass.getFields());
        if (fields == null ||fields.length == 0) {
            return null;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Field field : fields) {
            field.getAnnotations();
            FieldName fieldName = field.getAnnotation(FieldName.class);
            if (fieldName == null) {
                continue;
            }

            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                String fieldId = fieldName.value();
                field.setAccessible(true);
                Object obj = field.get(this);
                fieldString.append(fieldId).append("=");

                if (obj instanceof PostFileInfo) {
                    hasFile = true;
                    PostFileInfo info = (PostFileInfo) obj;
                    builder.addFormDataPart(fieldId, info.name, getFileRequestBody(info.uri));
                    fieldString.append(info.name);
                } else if (obj instanceof List) {
                    hasFile = true;
                    List fileList = (List) obj;
                    fieldString.append("(");
                    for(int i = 0 ;i < fileList.size(); i++) {
                        PostFileInfo info = (PostFileInfo) fileList.get(i);
                        if (info.uri == null) {
                            continue;
                        }
                        builder.addFormDataPart(fieldId + "[]", info.name, getFileRequestBody(info.uri));
                        fieldString.append(info.name).append(",");
                    }
                    fieldString.append(")");

                } else {
                    // Any other value becomes a plain text part holding String.valueOf of the
                    // field.
                    builder.addFormDataPart(fieldId, String.valueOf(obj));
                    fieldString.append(obj);
                }
                fieldString.append(",");

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (fieldString.length() > 0) {
            // Removes the comma after the last field. Example summary:
            // name=Tom,photos=(a.jpg,b.jpg,).
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        }
        return builder;
    }

    public RequestBody getFileRequestBody(final Uri uri) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("multipart/form-data");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The content URI is opened only when OkHttp writes the body, using the context
                // held by RequestManager, so each write reads the file again from the start.
                Source source = null;
                InputStream inputStream = null;
                try {
                    inputStream = RequestManager.getInstance().getContext().getContentResolver().openInputStream(uri);
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        };
    }

    @Override
    public String toString() {
        if (getUrl().startsWith("http")) {
            // fieldString is empty until getGetTypeUrl or initBody has run.
            return getUrl() + "   " + fieldString.toString();
        } else {
            // Relative URLs are shown with RequestManager.BASE_URL in front.
            return  RequestManager.BASE_URL +getUrl() + "   " + fieldString.toString();
        }
    }

    public <T> T[] concat(T[] first, T[] second) {
        // The result holds first's elements first, followed by second's.
        T[] obj = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, obj, first.length, second.length);
        return obj;
    }
}
