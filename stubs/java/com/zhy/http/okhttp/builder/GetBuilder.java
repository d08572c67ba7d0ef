/* Stand-in for okhttputils' GetBuilder (the library is not served by the registry): a GET whose params go into the query string. */
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    @Override
    protected Request buildRequest() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder ub = parsed.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) ub.addQueryParameter(p.getKey(), emptyIfNull(p.getValue()));
        return newRequestBuilder().url(ub.build()).get().build();
    }
}
