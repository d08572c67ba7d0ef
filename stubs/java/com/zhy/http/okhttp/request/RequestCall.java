/* Stand-in for okhttputils' RequestCall (the library is not served by the registry): enqueues the built request on OkHttp 3 and delivers the callback on the main thread. */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    private final int id;
    private long connTimeOut, readTimeOut, writeTimeOut;
    private Call call;

    public RequestCall(OkHttpRequestBuilder<?> builder, int id) {
        this.builder = builder;
        this.id = id;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(Callback callback) {
        final Callback cb = callback != null ? callback : Callback.CALLBACK_DEFAULT;
        final Handler main = OkHttpUtils.getInstance().getDelivery();
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        final Request request;
        try {
            request = builder.createRequest();
        } catch (RuntimeException e) {
            main.post(() -> {
                cb.onError(null, e, id);
                cb.onAfter(id);
            });
            return;
        }
        call = client.newCall(request);
        // onBefore is posted to the main handler here, so it runs only after execute returns;
        // okhttputils' RequestCall calls it directly on the calling thread before it enqueues the
        // call.
        main.post(() -> cb.onBefore(request, id));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(c, new IOException("request failed , response's code is : " + response.code()));
                    } else {
                        final Object result = cb.parseNetworkResponse(response, id);
                        main.post(() -> {
                            cb.onResponse(result, id);
                            cb.onAfter(id);
                        });
                    }
                } catch (Exception e) {
                    fail(c, e);
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }

            private void fail(Call c, Exception e) {
                if (c.isCanceled()) return; // a cancelled call (cancelTag/cancel) reports nothing
                main.post(() -> {
                    cb.onError(c, e, id);
                    cb.onAfter(id);
                });
            }
        });
    }
}
