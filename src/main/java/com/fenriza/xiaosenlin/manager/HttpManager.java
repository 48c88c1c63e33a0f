/*
 * Sends HTTP requests with OkHttp in two styles that share no state. The instance methods get and
 * post run on an AsyncTask and build a fresh client per call, whose cookie jar keeps cookies per
 * host in SharedPreferences. They report exactly once to an OnHttpResponseListener on the UI
 * thread, with either the body or an exception. The static send methods start a plain thread that
 * only builds and enqueues a request on a new default client. OkHttp's callback then reads the
 * body and passes it to deliver, which splits 2xx from other statuses for an
 * OnHttpResponseUserListener. The static senders use neither the singleton, its context nor the
 * cookie store.
 */
package com.fenriza.xiaosenlin.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.application.BaseApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseListener;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.Parameter;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {
    private static final String TAG = "HttpManager";
    /**
     * TYPE_JSON and JSONType hold the same media type; post with isJson uses TYPE_JSON, and the
     * static JSON senders use JSONType.
     */
    public static final MediaType TYPE_JSON = MediaType
            .parse("application/json; charset=utf-8");
    public static final MediaType JSONType = MediaType
            .parse("application/json; charset=utf-8");
    /**
     * Application context taken in getInstance; the shown code uses it only to open the cookie
     * SharedPreferences in getCookie and saveCookie.
     */
    private Context context;
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile HttpManager instance;
    /**
     * Applied only to https URLs in getHttpClient, and only when non-null.
     */
    private SSLSocketFactory socketFactory;
    /**
     * Name of the SharedPreferences file holding cookies, with one JSON string entry per host.
     */
    public static final String KEY_COOKIE = "cookie";

    private HttpManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the one instance bound to BaseApplication's instance. The second null check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Encodes as a form value in UTF-8, so a space becomes '+'. Java guarantees UTF-8 support, so
     * the checked exception is rethrown unchecked instead of being declared.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 2xx answer's body goes to onHttpSuccess; any other status goes to onHttpError. */
    private static void deliver(OnHttpResponseUserListener listener, int id, int resultCode, Response res, String body) {
        if (listener == null) {
            return;
        }
        if (res.isSuccessful()) {
            listener.onHttpSuccess(id, resultCode, body);
        } else {
            // The message carries only the status, e.g. "response.code() = 404"; the body read by
            // the caller is not passed on for errors.
            listener.onHttpError(id, new Exception("response.code() = " + res.code()));
        }
    }

    /**
     * Runs a GET on an AsyncTask. The query is built and the call executed in doInBackground, then
     * onPostExecute hands result and the exception (null on success) to mListener on the UI
     * thread. mListener is called without a null check, so callers must pass one. Example: url "u"
     * with one entry whose key and value trim to "a" and "x y" gives "u?a=x+y"; more entries
     * follow in the map's iteration order, joined by '&'.
     */
    @SuppressLint("StaticFieldLeak")
    public void get(final Map<String, Object> request,
                    final String url, final int requestId, final OnHttpResponseListener mListener) {
        new AsyncTask<Void, Void, Exception>() {

            // Written on the background thread and read in onPostExecute; it stays null whenever
            // the call fails before a body is read.
            String result;

            @Override
            protected Exception doInBackground(Void... o) {
                // A new client is built for every request; see getHttpClient.
                OkHttpClient client = getHttpClient(url);
                // An empty url makes getHttpClient return null; that case goes back to the
                // listener as an exception with a null result.
                if (null == client) {
                    return new Exception(
                            "HttpManager.get  AsyncTask.doInBackground  client == null >> return;");
                }
                StringBuffer paramsSB = new StringBuffer();
                paramsSB.append(url);
                // present is true until the first pair is appended, so only the first pair gets
                // '?' and every later one gets '&'.
                boolean present = true;
                Set<Entry<String, Object>> entrySet = null == request ? null
                        : request.entrySet();
                if (null != entrySet) {
                    for (Entry<String, Object> entry : entrySet) {
                        paramsSB.append(present ? "?" : "&");
                        present = false;
                        paramsSB.append(encodeParam(StringUtil.trim(entry.getKey())));
                        paramsSB.append("=");
                        paramsSB.append(encodeParam(StringUtil.trim(entry.getValue())));
                    }
                }
                try {
                    // getResponseJson throws on non-2xx statuses and on network errors; both are
                    // returned as the exception rather than thrown.
                    result = getResponseJson(client, new Request.Builder()
                            .url(paramsSB.toString()).build());
                } catch (Exception e) {
                    // The error is logged and the same exception returned, so onPostExecute still
                    // calls the listener exactly once.
                    Log.e(TAG,
                            "get  AsyncTask.doInBackground  try {  result = getResponseJson(...} catch (Exception e) {\n"
                                    + e.getMessage());
                    return e;
                }
                // A null return tells onPostExecute the call succeeded.
                return null;
            }

            @Override
            protected void onPostExecute(Exception e) {
                super.onPostExecute(e);
                mListener.onHttpResponse(requestId, result, e);
            }
        }.execute();
    }

    /**
     * Copies the pairs into a HashMap and delegates. The key is cast to String, so a non-String
     * key throws ClassCastException on the caller's thread. A repeated key keeps its last value,
     * and the list order is not kept in the query.
     */
    @SuppressLint("StaticFieldLeak")
    @Deprecated
    public void get(List<Parameter> list,
                    final String url, final int requestId, final OnHttpResponseListener mListener) {
        Map<String, Object> params = new HashMap<>();
        if (list != null) {
            for (Parameter parameterList : list) {
                params.put((String) parameterList.key, parameterList.value);
            }
        }
        get(params, url, requestId, mListener);
    }

    /**
     * Form-encoded POST; the same as the five-argument post with isJson false.
     */
    public void post(final Map<String, Object> request,
                     final String url, final int requestId, final OnHttpResponseListener mListener) {
        post(request, url, false, requestId, mListener);
    }

    /**
     * Posts on an AsyncTask and reports to mListener as get does, with the same null-listener
     * rule. With isJson, fastjson serializes the whole map into one JSON body. Otherwise each
     * entry becomes a form field after StringUtil.trim, and a null map sends an empty form.
     */
    @SuppressLint("StaticFieldLeak")
    public void post(final Map<String, Object> request,
                     final String url, final boolean isJson, final int requestId, final OnHttpResponseListener mListener) {
        new AsyncTask<Void, Void, Exception>() {

            String result;

            @Override
            protected Exception doInBackground(Void... o) {
                try {
                    OkHttpClient client = getHttpClient(url);
                    if (null == client) {
                        return new Exception(
                                "HttpManager.post  AsyncTask.doInBackground  client == null >> return;");
                    }
                    RequestBody requestBody;
                    if (isJson) {
                        String requestJson = JSON.toJSONString(request);
                        Log.d(
                                TAG,
                                "\n\n<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n post  url = "
                                        + url + "\n request = \n"
                                        + requestJson);
                        requestBody = RequestBody.create(TYPE_JSON,
                                requestJson);
                    } else {
                        FormBody.Builder requestBuilder = new FormBody.Builder();
                        Set<Entry<String, Object>> entrySet = null == request ? null
                                : request.entrySet();
                        if (null != entrySet) {
                            for (Entry<String, Object> entry : entrySet) {
                                requestBuilder.add(
                                        StringUtil.trim(entry.getKey()),
                                        StringUtil.trim(entry.getValue()));
                            }
                        }
                        requestBody = requestBuilder.build();
                    }
                    // As in get, a non-2xx status or network error comes back from getResponseJson
                    // as an exception and is returned to onPostExecute.
                    result = getResponseJson(client, new Request.Builder()
                            .url(url).post(requestBody).build());
                    Log.d(TAG,
                            "\n post  result = \n" + result
                                    + "\n >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n");
                } catch (Exception e) {
                    Log.e(TAG,
                            "post  AsyncTask.doInBackground  try {  result = getResponseJson(...} catch (Exception e) {\n"
                                    + e.getMessage());
                    return e;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Exception e) {
                super.onPostExecute(e);
                mListener.onHttpResponse(requestId, result, e);
            }
        }.execute();
    }

    /**
     * List form of post with the same key cast, last-value-wins and ordering rules as the list
     * form of get.
     */
    @SuppressLint("StaticFieldLeak")
    @Deprecated
    public void post(List<Parameter> list,
                     final String url, final int requestId, final OnHttpResponseListener mListener) {
        Map<String, Object> params = new HashMap<>();
        if (list != null) {
            for (Parameter parameterList : list) {
                params.put((String) parameterList.key, parameterList.value);
            }
        }
        post(params, url, requestId, mListener);
    }

    /**
     * Builds a new client for every request, each with its own cookie jar. All the jars read and
     * write the same SharedPreferences store, so cookies carry across clients and app restarts,
     * keyed by host name. Returns null for an empty url, which callers turn into an exception.
     */
    private OkHttpClient getHttpClient(final String url) {
        Log.i(TAG, "getHttpClient  url = " + url);
        if (StringUtil.isEmpty(url)) {
            Log.e(TAG, "getHttpClient  StringUtil.isEmpty(url) >> return null;");
            return null;
        }
        // Timeouts are 15 s to connect and 10 s each for writing and reading.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void saveFromResponse(HttpUrl url,
                                                 List<Cookie> cookies) {
                        // Merges the new cookies into the stored map for this host. Stored pairs
                        // go in first; each incoming cookie then overwrites its name, or removes
                        // the name if it has already expired. Example: stored {a:1, b:2}, incoming
                        // a=3 and an expired b, saved {a:3}. With no host, saveCookie logs and
                        // stores nothing.
                        String host = null == url ? null : url.host();
                        Map<String, String> cookiesMap = new LinkedHashMap<String, String>();
                        Map<String, String> savedMap = null == host ? null
                                : JSON.parseObject(getCookie(host), HashMap.class);
                        if (savedMap != null) {
                            cookiesMap.putAll(savedMap);
                        }
                        if (cookies != null) {
                            for (Cookie cookie : cookies) {
                                if (null != cookie && null != cookie.name()
                                        && null != cookie.value()) {
                                    // Expiry is compared with the device clock in milliseconds.
                                    if (cookie.expiresAt() < System.currentTimeMillis()) {
                                        cookiesMap.remove(cookie.name());
                                    } else {
                                        cookiesMap.put(cookie.name(), StringUtil.get(cookie.value()));
                                    }
                                }
                            }
                        }
                        saveCookie(host, JSON.toJSONString(cookiesMap));
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Rebuilds cookies from the stored name/value pairs for this host and
                        // scopes each to the host domain. Only names and values are stored, so no
                        // other cookie attribute is restored.
                        String host = null == url ? null : url.host();
                        Map<String, String> cookiesMap = null == host ? null
                                : JSON.parseObject(getCookie(host),
                                HashMap.class);
                        List<Cookie> cookies = new ArrayList<>();
                        Set<Entry<String, String>> entrySet = cookiesMap == null ? null
                                : cookiesMap.entrySet();
                        if (entrySet != null) {
                            for (Entry<String, String> entry : entrySet) {
                                if (null != entry && null != entry.getKey() && null != entry.getValue()) {
                                    cookies.add(new Cookie.Builder()
                                            .domain(host).name(entry.getKey())
                                            .value(entry.getValue()).build());
                                }
                            }
                        }
                        return cookies;
                    }
                });
        // In every other case the builder keeps its default socket factory.
        if (url.startsWith("https://") && null != socketFactory) {
            clientBuilder.sslSocketFactory(socketFactory);
        }
        OkHttpClient client = clientBuilder.build();
        return client;
    }

    /**
     * Returns the stored cookie JSON for a host (callers pass a host name, not a full URL), or ""
     * when the host is null or nothing is stored.
     */
    public String getCookie(String url) {
        if (null == url) {
            Log.e(TAG, "getCookie  host == null >> return \"\"");
            return "";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_COOKIE, 0);
        String cookieJson = sharedPreferences.getString(url, "");
        return cookieJson;
    }

    /**
     * Replaces the host's entry and writes synchronously with commit, so the next loadForRequest
     * on any client sees it; a null host is logged and ignored.
     */
    public void saveCookie(String url, String cookies) {
        if (null == url) {
            Log.e(TAG, "saveCookie  host == null >> return;");
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_COOKIE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(url).putString(url, cookies).commit();
    }

    /**
     * Executes the call synchronously on the caller's thread, so Android requires it to run off
     * the main thread; the AsyncTask callers meet that. Returns the body for a 2xx status, and
     * returns null without making a call if client or request is null.
     */
    private String getResponseJson(OkHttpClient client, Request request)
            throws Exception {
        String responseJson = null;
        if (null == client || null == request) {
            Log.e(TAG,
                    "getResponseJson  client == null || request == null >> return null;");
            return null;
        }
        Response response = client.newCall(request).execute();
        System.out.println("response=========="+response);
        if (response.isSuccessful()) {
            responseJson = response.body().string();
        } else {
            // The unread body is closed before throwing so that OkHttp can release the connection.
            response.body().close();
            throw new Exception("getResponseJson  response.code() = " + response.code());
        }
        return responseJson;
    }

    //GET请求
    public static void sendHttpRequestForGet(final int id, final int resultCode, final String path, final Map<String, String> params, final OnHttpResponseUserListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A default client: no cookie jar and OkHttp's default timeouts, unlike those from
                // getHttpClient.
                OkHttpClient client = new OkHttpClient();
                try {
                    final StringBuilder response = new StringBuilder();

                    //从requestBuilder拼接字符串
                    StringBuilder requestBuilder = new StringBuilder();
                    requestBuilder.append(path);
                    requestBuilder.append("?");

                    //参数表空验证

                    if (params != null && params.size() != 0) {
                        //开始在字符串中拼接参数
                        //遍历参数列表
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            requestBuilder.append(entry.getKey());
                            requestBuilder.append("=");
                            //url中如果有有中文或者特殊字符如空格，需要对参数进行UTF-8编码
                            requestBuilder.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                            requestBuilder.append("&");
                        }
                        //去掉最后的"&"
                        requestBuilder.deleteCharAt(requestBuilder.length() - 1);
                    }

                    //使用拼接好的构造一个url
                    URL url = new URL(requestBuilder.toString());

                    //由Client发起请求
                    client.newCall(new Request.Builder()
                            .url(url)
                            .build())
                            .enqueue(new Callback() {//开启一个线程回调
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    e.printStackTrace();
                                    if (listener != null)
                                        listener.onHttpError(id, e);
                                }

                                @Override
                                public void onResponse(Call call, Response res) throws IOException {
                                    // readLine drops line endings, so a body "a\nb" is passed on
                                    // as "ab". The body is read before the status is checked, so
                                    // error bodies are read too, but only the status reaches
                                    // onHttpError.
                                    InputStream in = res.body().byteStream();   //以字节流的形式获取响应内容
                                    //将响应内容(字节输入流)打包成缓冲输入流
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        //将缓冲流的每一行都添加进去
                                        response.append(line);
                                    }
                                    Log.e("OkHttpUtil", res.toString());
                                    // resultCode is the caller's own value, passed unchanged to
                                    // onHttpSuccess.
                                    deliver(listener, id, resultCode, res, response.toString());
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



    //POST请求
    public static void sendHttpRequestForPost(final int id, final int resultCode, final String path, final Map<String, Object> paramsValue, final OnHttpResponseUserListener listener) {
        // Same threading and delivery as sendHttpRequestForGet, but sends a form body: each entry
        // becomes a field after StringUtil.trim, and a null map sends an empty form.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                try {
                    final StringBuilder response = new StringBuilder();
                    FormBody.Builder requestBuilder = new FormBody.Builder();
                    Set<Entry<String, Object>> entrySet = null == paramsValue ? null
                            : paramsValue.entrySet();
                    if (null != entrySet) {
                        for (Entry<String, Object> entry : entrySet) {
                            requestBuilder.add(
                                    StringUtil.trim(entry.getKey()),
                                    StringUtil.trim(entry.getValue()));
                        }
                    }
                    FormBody body = requestBuilder.build();
                    // A path OkHttp cannot parse makes Request.Builder.url throw here; the outer
                    // catch only prints it, and the listener is not called.
                    client.newCall(new Request.Builder().url(path).post(body).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("OkHttpUtil", "response fail");
                            if (listener != null)
                                listener.onHttpError(id, e);
                        }

                        @Override
                        public void onResponse(Call call, Response res) throws IOException {
                            //将响应信息放到InputStream里
                            InputStream in = res.body().byteStream();
                            //将响应到输入流整理成可读信息
                            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                response.append(line);
                            }
                            Log.e("OkHttpUtil", res.toString());
                            deliver(listener, id, resultCode, res, response.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //POST提交JSON对象
    public static void sendHttpRequestForEntityPost(final int id, final int resultCode, final String path, final String entity, final OnHttpResponseUserListener listener) {
        // Posts an already serialized JSON string as the body, sent as given, so callers do the
        // formatting; the manager classes pass JSON.format output. Threading and delivery match
        // the other static senders.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                try{
                    final StringBuilder response = new StringBuilder();
                    //建立请求表单，添加上传服务器的参数
                    RequestBody body = RequestBody.create(JSONType, entity);
                    client.newCall(new Request.Builder().url(path).post(body).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("OkHttpUtil", "response fail");
                            if (listener != null)
                                listener.onHttpError(id, e);
                        }

                        @Override
                        public void onResponse(Call call, Response res) throws IOException {
                            //将响应信息放到InputStream里
                            InputStream in = res.body().byteStream();
                            //将响应到输入流整理成可读信息
                            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                response.append(line);
                            }
                            Log.e("OkHttpUtil", res.toString());
                            deliver(listener, id, resultCode, res, response.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //文件上传
    public static void sendHttpRequestFile(final int id, final int resultCode, final String localPath, final String path, final OnHttpResponseUserListener listener) {
        // Uploads the file at localPath as multipart form data in a part named "file". The part
        // uses the file's own name and the generic binary content type. Threading and delivery
        // match the other static senders.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
                OkHttpClient client = new OkHttpClient();
                try{

                    final StringBuilder response = new StringBuilder();
                    //建立请求表单，添加上传服务器的参数
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);

                    File file = new File(localPath);
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE, file));

                    MultipartBody body = builder.build();

                    client.newCall(new Request.Builder().url(path).post(body).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("OkHttpUtil", "response fail");
                            if (listener != null)
                                listener.onHttpError(id, e);
                        }

                        @Override
                        public void onResponse(Call call, Response res) throws IOException {
                            //将响应信息放到InputStream里
                            InputStream in = res.body().byteStream();
                            //将响应到输入流整理成可读信息
                            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                response.append(line);
                            }
                            Log.e("OkHttpUtil", res.toString());
                            deliver(listener, id, resultCode, res, response.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //POST提交数据json格式字符串
    public static void sendHttpRequestForPostJson(final int id,final int resultCode,final String path,final Map<String, String> paramsValue, final OnHttpResponseUserListener listener) {
        // Copies every map entry into a fastjson JSONObject, with each value kept as a string, and
        // posts its text as the JSON body. A null map throws inside the try and is only printed,
        // so the listener is not called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                try {
                    final StringBuilder response = new StringBuilder();
                    JSONObject json = new JSONObject();
                    //将Map中的数据全部放进遍历器中遍历出来
                    for (Map.Entry<String, String> entry : paramsValue.entrySet()) {
                        //将键值赋值赋值给json对象
                        json.put(entry.getKey(),entry.getValue());
                    }
                    RequestBody body = RequestBody.create(JSONType, json.toString());
                    client.newCall(new Request.Builder().url(path).post(body).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("OkHttpUtil", "response fail");
                            if (listener != null)
                                listener.onHttpError(id, e);
                        }

                        @Override
                        public void onResponse(Call call, Response res) throws IOException {
                            //将响应信息放到InputStream里
                            InputStream in = res.body().byteStream();
                            //将响应到输入流整理成可读信息
                            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                response.append(line);
                            }
                            Log.e("OkHttpUtil", res.toString());
                            deliver(listener, id, resultCode, res, response.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
