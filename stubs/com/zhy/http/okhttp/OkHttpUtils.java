// Stand-in for okhttputils (com.zhy:okhttputils, not served here): builds a string POST and hands it
// to okhttp3; the outcome, an unusable address included, reaches the callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static class PostStringBuilder {
        private String url;
        private String content;
        private MediaType mediaType;

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * A null media type is passed on unchanged here, whereas okhttputils falls back to plain
         * text in UTF-8.
         */
        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }
    }

    public static class RequestCall {
        private final PostStringBuilder builder;

        RequestCall(PostStringBuilder builder) {
            this.builder = builder;
        }

        /**
         * The callback id is always 0 here, since this builder has no id setter, unlike the one in
         * okhttputils.
         */
        public void execute(StringCallback callback) {
            Request request;
            try {
                request = new Request.Builder().url(builder.url)
                        .post(RequestBody.create(builder.mediaType, builder.content)).build();
            } catch (IllegalArgumentException e) {
                mainHandler.post(() -> callback.onError(null, null, e, 0));
                return;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> callback.onError(call, null, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        mainHandler.post(() -> callback.onResponse(body, 0));
                    } else {
                        IOException e = new IOException("HTTP " + response.code());
                        mainHandler.post(() -> callback.onError(call, response, e, 0));
                    }
                }
            });
        }
    }
}
