/*
 * Builds an OkHttp call from a BaseRequest, runs it on OkHttp's threads, reads the JSON reply and
 * posts the outcome to the request's listener on the main looper. send chooses GET or POST, stores
 * the listener and call on the request, then enqueues; the callback parses through parse and hands
 * the result to deliver. init must run before relative URLs can resolve, because absolute joins
 * them to BASE_URL, which starts empty.
 */
package com.tellarix.requestlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests to the shop's server and hands the parsed reply to the request's listener on the
 * main thread. Replies are {"code":200,"msg":"…","data":…}; any other code is an error.
 */
public class RequestManager {
    /**
     * The only code counted as success. Any other code, and a missing or non-numeric one, ends in
     * onRequestError.
     */
    public static final int CODE_OK = 200;
    /** The server's address, set at start from a setting; relative request URLs are joined to it. */
    public static String BASE_URL = "";

    private static RequestManager instance;
    /**
     * One client serves every request. The tests read this private field by reflection to watch
     * its dispatcher, so renaming it breaks them.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * deliver posts through this handler, so listeners never run on OkHttp's worker threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private Context context;

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void init(Context context, String baseUrl) {
        // The application context is kept rather than the caller's, so holding it here does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
        BASE_URL = baseUrl;
    }

    public Context getContext() {
        return context;
    }

    /**
     * isList asks for an ArrayList of clazz; String.class gives the data as text.
     */
    public void send(final BaseRequest request, final Class<?> clazz, final boolean isList, final OnRequestListener listener) {
        Request.Builder builder = new Request.Builder();
        if (request.isGetType()) {
            builder.url(absolute(request.getGetTypeUrl())).get();
        } else {
            RequestBody body = request.getRequestBody();
            // OkHttp's post needs a body, so a request without one sends an empty byte body.
            builder.url(absolute(request.getUrl())).post(body != null ? body : RequestBody.create(null, new byte[0]));
        }
        Call call = client.newCall(builder.build());
        request.setListener(listener);
        request.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures become an error with a fixed message and no content.
                deliver(request, new BaseResponse("网络连接失败", null), false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read here, outside the try, so an IOException while reading is
                // not turned into a reply.
                String text = response.body().string();
                BaseResponse result;
                boolean ok = false;
                try {
                    // Any RuntimeException lands in the catch: a body that is not JSON, a JSON
                    // array, a missing code, or data that does not fit clazz. Example:
                    // {"code":500,"msg":"x"} gives ok false, msg "x" and null content.
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // A missing or JSON-null msg becomes an empty string, never null.
                    String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                    ok = json.get("code").getAsInt() == CODE_OK;
                    // data is parsed only on success, so error replies carry no content.
                    result = new BaseResponse(msg, ok ? parse(json.get("data"), clazz, isList) : null);
                } catch (RuntimeException e) {
                    result = new BaseResponse("服务器数据错误", null);
                    ok = false;
                }
                deliver(request, result, ok);
            }
        });
    }

    private Object parse(JsonElement data, Class<?> clazz, boolean isList) {
        // Absent or null data gives null content, and the reply still counts as a success.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (clazz == String.class) {
            // Example: data 42 gives "42", and data {"a":1} gives the text {"a":1}. isList is
            // ignored here.
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        if (isList) {
            // The parameterized ArrayList<clazz> type makes Gson build clazz objects rather than
            // maps.
            return gson.fromJson(data, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        }
        return gson.fromJson(data, clazz);
    }

    private void deliver(final BaseRequest request, final BaseResponse response, final boolean ok) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    request.getListener().onRequestSuccessful(request, response);
                } else {
                    request.getListener().onRequestError(request, response);
                }
            }
        });
    }

    /** The url itself when it starts with http, else joined to BASE_URL. */
    public static String absolute(String url) {
        // Example: a base ending "api//" and the url "/list" give "…api/list". Trailing slashes of
        // the base and leading slashes of the url collapse to one. Any url beginning with "http",
        // https included, is returned unchanged.
        return url.startsWith("http") ? url : BASE_URL.replaceFirst("/+$", "") + "/" + url.replaceFirst("^/+", "");
    }
}
