/*
 * Replaces each response body with its decrypted text, falling back to the raw text when
 * decryption throws. Gson downstream then parses whichever string results.
 */
package com.teltario.sixpack.workout.net.interceptor;

import android.text.TextUtils;

import com.teltario.sixpack.workout.util.DecryptUtils;
import com.teltario.sixpack.workout.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 统一解密
 */
public final class ResponseDecryptInterceptor implements Interceptor {

    @Override
    public
    final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // proceed runs the inner interceptors, including HeaderInterceptor, and then the network
        // call, so the body seen here is the server's reply.
        Response response = chain.proceed(request);

        Response resultResponse;

        ResponseBody body = response.body();
        if (body != null) {
            // string() reads and closes the original body, which can be consumed only once, so
            // both branches must build a new body.
            String content = body.string();
            MediaType contentType = body.contentType();
            try {
                String decryptContent = DecryptUtils.decrypt(content);
                Logger.log("OkHttp", "==========OkHttp=======>>>1" + decryptContent);
                // The original content type is kept for the converter, and an empty or null result
                // becomes an empty body.
                body = ResponseBody.create(contentType, TextUtils.isEmpty(decryptContent) ? "" : decryptContent);
                resultResponse = response.newBuilder().body(body).build();
            } catch (Exception e) {
                // 解密失败时按原文返回
                Logger.log("OkHttp", "==========OkHttp=======>>>2:" + content);
                body = ResponseBody.create(contentType, TextUtils.isEmpty(content) ? "" : content);
                resultResponse = response.newBuilder().body(body).build();
            }
        } else {
            // With no body there is nothing to decrypt, so the response is passed on as a plain
            // rebuilt copy.
            resultResponse = response.newBuilder().build();
        }

        return resultResponse;
    }
}
