/*
 * Builds the WebApi Retrofit client for injection: webApi() sets up an OkHttpClient with fixed
 * timeouts, no retry, cache or proxy, plus a network interceptor adding a Connection: close
 * header, then joins it with a Gson converter and an RxJava2 call adapter. FileRequestBody streams
 * a File as an octet-stream request body, and the two converter classes turn a File argument into
 * one.
 */
package com.velrilia.ll.module;

import com.velrilia.ll.http.BaseResponseDeserializer;

import com.velrilia.ll.MyApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridedex.base.api.WebApi;
import com.pridedex.base.http.Log4JInterceptor;
import com.pridedex.interfaces.TheConstants;
import com.pridedex.interfaces.entities.base.BaseResponseEntity;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Okio;
import okio.Source;
import okio.BufferedSink;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class WebApiModule {
    /**
     * Seconds, applied alike to connect, write and read, so each phase may run up to 20 s before
     * OkHttp fails the call.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    private MyApp myApp;
    private Log4JInterceptor log4JInterceptor = new Log4JInterceptor();

    public WebApiModule(MyApp myApp) {
        this.myApp = myApp;
    }


    @Provides
    @Singleton
    public WebApi webApi() {
        Log4JInterceptor log4JInterceptor = new Log4JInterceptor();

        // With retryOnConnectionFailure false a connection failure reaches the caller instead of
        // being retried; the header interceptor is a network interceptor, so it sees each request
        // actually sent.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addNetworkInterceptor(new NetInterceptorimplements())
                .cache(null)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(log4JInterceptor);

        OkHttpClient client = builder.build();

        // Every BaseResponseEntity subtype is deserialized through BaseResponseDeserializer rather than Gson's
        // default reflection.
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(BaseResponseEntity.class, new BaseResponseDeserializer()).create();
        // Retrofit resolves WebApi's relative paths against the base URL from TheConstants, and
        // the RxJava2 adapter lets WebApi methods return RxJava2 types.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(TheConstants.AppServer.INSTANCE.getBASE_URL())
                .build();

        return retrofit.create(WebApi.class);
    }

    public class NetInterceptorimplements implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Connection: close asks the server to drop the socket after this exchange, so
            // connections are not kept for reuse.
            request = request.newBuilder()
                    .addHeader("Connection", "close")
                    .build();
            return chain.proceed(request);
        }
    }

    public static class FileRequestBody extends RequestBody {
        private File file;

        public FileRequestBody(File file) {
            super();
            this.file = file;
        }

        /**
         * @return 获取资源的原始类型
         */
        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        /**
         * @return 获取文件大小
         */
        @Override
        public long contentLength() {
            // File.length() gives the byte count, or 0 if the file does not exist.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(file);
                Buffer buf = new Buffer();//从file中读取
                // Each read moves at most 2048 bytes into buf and write drains exactly that many
                // into sink; a 5000-byte file read in full chunks goes 2048, 2048, 904, then -1
                // ends the loop.
                for (long readStatus = 0L; (readStatus = source.read(buf, 2048)) != -1; ) {
                    sink.write(buf, readStatus);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // close runs after success or failure, and any IOException it throws is dropped.
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    public static class FileRequestBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<File, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // The type and annotations are not consulted; every call yields a converter that wraps
            // a File in FileRequestBody.
            return new FileRequestBodyConverter();
        }
    }


    public static class FileRequestBodyConverter implements Converter<File, RequestBody> {
        @Override
        public RequestBody convert(File value) throws IOException {
            return new FileRequestBody(value);
        }
    }


}
