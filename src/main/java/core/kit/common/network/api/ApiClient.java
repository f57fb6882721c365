/*
 * Sends HTTP requests and unwraps the JSON envelope of each answer into a typed value. Every
 * public request method builds an OkHttp request whose URL is resolved against getBaseUrl(), then
 * passes it to call, which wraps the blocking round trip in a deferred Observable. parse then
 * checks the envelope's code and converts its data with Gson. The base URL is shared static state,
 * read each time a URL is built.
 */
package core.kit.common.network.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import app.core.common.http.api.ResponseType;
import cn.lannenia.maybe.MainApplication;
import cn.moyu.chat.R;
import core.net.exception.ApiException;
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client. Answers are the envelope {"code":0,"msg":"","data":...}: code 0 hands
 * data, parsed to the requested type, to onNext; any other code or a transport failure ends in
 * onError(ApiException). Paths are relative to the base URL (string api_base_url).
 */
public class ApiClient {
    /**
     * The content type of every POST body except uploads.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * The lazily created shared client, created under the class lock in getInstance.
     */
    private static ApiClient instance;
    /**
     * Null until setBaseUrl is called; while null, the string resource is used.
     */
    private static String baseUrl;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient instance() {
        return getInstance();
    }

    /** Points the client at another server, e.g. the stand-in on its port. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        // Read on each request, so a setBaseUrl call affects every URL built after it, including
        // URLs for Observables created but not yet subscribed.
        return baseUrl != null ? baseUrl : MainApplication.getContext().getString(R.string.api_base_url);
    }

    public <T> Observable<T> get(String path, Map<String, Object> params, ResponseType<T> type) {
        return call(new Request.Builder().url(url(path, params)), type);
    }

    public <T> Observable<T> fetch(String path, Map<String, Object> params, Class<T> type) {
        return get(path, params, new ResponseType<>(type));
    }

    /** Posts body (a JSON string, or a map sent as JSON) with query as the URL's parameters. */
    public <T> Observable<T> post(String path, Object body, Map<String, Object> query, ResponseType<T> type) {
        // A String body is sent as is. Anything else is serialised by Gson, so a map {"a":1}
        // becomes the text {"a":1}.
        String json = body instanceof String ? (String) body : gson.toJson(body);
        return call(new Request.Builder().url(url(path, query)).post(RequestBody.create(JSON, json)), type);
    }

    /** GET path with params. */
    public <T> Observable<T> request(String path, Map<String, Object> params, ResponseType<T> type) {
        return get(path, params, type);
    }

    /** POST body with query, as post. */
    public <T> Observable<T> request(String path, Object body, Map<String, Object> query, ResponseType<T> type) {
        return post(path, body, query, type);
    }

    /** Posts a file as the multipart form field "file". */
    public <T> Observable<T> upload(String path, java.io.File file, ResponseType<T> type) {
        // The file is always labelled image/jpeg, whatever it holds, and the URL carries no query
        // parameters.
        return call(new Request.Builder().url(url(path, null)).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.get("image/jpeg"), file)).build()), type);
    }

    private HttpUrl url(String path, Map<String, Object> params) {
        HttpUrl.Builder b = HttpUrl.get(getBaseUrl()).resolve(path).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Each value is turned into text with String.valueOf and added in the map's
                // iteration order.
                b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return b.build();
    }

    private <T> Observable<T> call(Request.Builder request, ResponseType<T> type) {
        // fromCallable defers the request until subscription, and each subscription builds and
        // runs the request again. The call blocks, so the thread it runs on is decided by the
        // subscriber's schedulers.
        return Observable.fromCallable(() -> {
            String body;
            int status;
            // try-with-resources closes the response once its body has been read. The body is
            // parsed whatever the HTTP status; the status only serves as a fallback code.
            try (Response response = client.newCall(request.build()).execute()) {
                status = response.code();
                body = response.body().string();
            } catch (java.io.IOException e) {
                // A network failure has no HTTP status, so it is reported with code -1 and no
                // message.
                throw new ApiException(-1, null);
            }
            return parse(status, body, type);
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(int status, String body, ResponseType<T> type) throws ApiException {
        JsonObject envelope;
        try {
            // A body that is not a JSON object, such as an HTML error page or a bare array, fails
            // here and becomes an ApiException carrying the HTTP status.
            envelope = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiException(status, null);
        }
        // Without a "code" field the HTTP status stands in, so {"data":1} with status 200 gives
        // code 200 and fails the zero check below.
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : status;
        if (code != 0) {
            JsonElement msg = envelope.get("msg");
            // The server's "msg", if present and not null, becomes the exception's message.
            throw new ApiException(code, msg == null || msg.isJsonNull() ? null : msg.getAsString());
        }
        JsonElement data = envelope.get("data");
        boolean empty = data == null || data.isJsonNull();
        if (type.getType() == String.class) {
            // For String results, data "abc" gives abc, data {"a":1} gives its JSON text, and
            // missing or null data gives an empty string.
            return (T) (empty ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // Missing or null data is parsed from an empty object, so a bean type comes back with
        // default fields instead of failing.
        T value = gson.fromJson(empty ? new JsonObject() : data, type.getType());
        // If Gson still yields null, it is treated as a failed answer.
        if (value == null) {
            throw new ApiException(status, null);
        }
        return value;
    }
}
