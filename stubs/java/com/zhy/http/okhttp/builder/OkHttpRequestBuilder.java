/* Stand-in for okhttputils' OkHttpRequestBuilder (the library is not served by the registry): the url, tag, id, headers and params shared by the request builders. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    protected String url;
    protected Object tag;
    protected int id;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B url(String url) {
        this.url = url;
        return self();
    }

    public B tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public B id(int id) {
        this.id = id;
        return self();
    }

    public B addHeader(String key, String val) {
        headers.put(key, val);
        return self();
    }

    /** Builds the OkHttp request; errors (a bad url) surface from RequestCall.execute as onError. */
    protected abstract Request buildRequest();

    protected Request.Builder newRequestBuilder() {
        Request.Builder rb = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) rb.addHeader(h.getKey(), h.getValue());
        return rb;
    }

    public RequestCall build() {
        return new RequestCall(this, id);
    }

    public Request createRequest() {
        return buildRequest();
    }

    static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
