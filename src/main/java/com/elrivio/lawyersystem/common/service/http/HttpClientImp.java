/*
 * Builds each request from a relative path and a parameter map, runs it synchronously inside a
 * cold Observable and parses the reply into the caller's class. The public methods differ only in
 * the body choice they pass to call. A 401 status or a JSON "code" of 401 broadcasts "try_login"
 * and ends the request with an IOException; any other non-2xx reply also fails with an
 * IOException.
 */
package com.elrivio.lawyersystem.common.service.http;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.app.BaseApp;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's REST requests with OkHttp and maps each whole reply body to the given class with
 * fastjson. The base URL (ending with "/") is the system property "lawyer.baseUrl" if set, else
 * R.string.base_url; it is read on each request. Null parameter values are left out.
 */
public class HttpClientImp {

    // The backend says the token is not valid with HTTP 401 or with a JSON "code" of 401.
    private static final int TOKEN_INVALID = 401;
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * Created on the first getInstance call; the single OkHttpClient below is shared by all
     * requests.
     */
    private static HttpClientImp sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    private HttpClientImp() {
    }

    public static synchronized HttpClientImp getInstance() {
        if (sInstance == null) {
            sInstance = new HttpClientImp();
        }
        return sInstance;
    }

    public <T> Observable<T> get(String url, Map<String, Object> params, Class<T> clazz) {
        return call(url, params, clazz, null);
    }

    /**
     * Form-encoded POST, the same request as post.
     */
    public <T> Observable<T> postBackAll(String url, Map<String, Object> params, Class<T> clazz) {
        return call(url, params, clazz, false);
    }

    public <T> Observable<T> post(String url, Map<String, Object> params, Class<T> clazz) {
        return call(url, params, clazz, false);
    }

    /**
     * JSON-body POST, the same request as postWithBody.
     */
    public <T> Observable<T> postWithBodyBackAll(String url, Map<String, Object> params, Class<T> clazz) {
        return call(url, params, clazz, true);
    }

    public <T> Observable<T> postWithBody(String url, Map<String, Object> params, Class<T> clazz) {
        return call(url, params, clazz, true);
    }

    /** json null: GET with the params in the query; false: form body; true: JSON body. */
    private <T> Observable<T> call(final String url, final Map<String, Object> params, final Class<T> clazz, final Boolean json) {
        // fromCallable defers the work: each subscription sends a fresh request on the subscribing
        // thread, and any exception thrown reaches onError.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // Base URL and path are joined as text, so a base ending in "/" plus
                // "client/home/banner" gives a single separator; a malformed result makes
                // HttpUrl.get throw.
                HttpUrl.Builder urlBuilder = HttpUrl.get(baseUrl() + url).newBuilder();
                RequestBody body = null;
                if (json == null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        if (e.getValue() != null) {
                            urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                        }
                    }
                } else if (json) {
                    body = RequestBody.create(JSON.toJSONString(params), JSON_TYPE);
                } else {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        if (e.getValue() != null) {
                            form.add(e.getKey(), String.valueOf(e.getValue()));
                        }
                    }
                    body = form.build();
                }
                // The token is read from SPUtils under "authorization" on every request. A null
                // body selects GET, so a form or JSON call is a POST even when the map is empty.
                Request request = new Request.Builder()
                        .url(urlBuilder.build())
                        .header("authorization", SPUtils.getInstance().getString("authorization"))
                        .method(body == null ? "GET" : "POST", body)
                        .build();
                try (Response response = mClient.newCall(request).execute()) {
                    // The body is read inside the try, so the response is closed once its text is
                    // taken.
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.code() == TOKEN_INVALID) {
                        // tryLogin always throws, so a 401 ends here with "token invalid" and the
                        // status check below is never reached.
                        tryLogin();
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    Object parsed = JSON.parse(text);
                    // Comparing from the boxed constant keeps a missing or null "code" from
                    // throwing; only an object reply is checked, so an array reply skips this
                    // test.
                    if (parsed instanceof JSONObject && Integer.valueOf(TOKEN_INVALID).equals(((JSONObject) parsed).getInteger("code"))) {
                        tryLogin();
                    }
                    // The full body text is parsed again into clazz, so clazz must match the
                    // top-level shape of the reply.
                    return JSON.parseObject(text, clazz);
                }
            }
        });
    }

    private static String baseUrl() {
        String url = System.getProperty("lawyer.baseUrl");
        return url != null ? url : BaseApp.getContext().getString(R.string.base_url);
    }

    private static void tryLogin() throws IOException {
        // Sent from the request's thread to local receivers only; the exception that follows is
        // what the subscriber sees.
        LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(new Intent("try_login"));
        throw new IOException("token invalid");
    }
}
