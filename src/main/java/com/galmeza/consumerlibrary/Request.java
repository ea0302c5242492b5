/*
 * Every part of one HTTP call sits in fields that only the constructor sets, and the getters
 * expose them. execute starts the send, and handleResponse routes the outcome to one of the two
 * Callback methods, or to neither when no callback was given.
 */
package com.galmeza.consumerlibrary;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * One API call as BaseModel builds it. RequestAsyncTask reads it on a background thread and hands
 * the reply back through handleResponse on the main thread.
 */
public class Request<Body> {

    public enum HttpMethod {GET, POST}

    /**
     * handleResponse calls exactly one of these per outcome, never both.
     */
    public interface Callback {
        void onCompleted(String response);

        void onError(ClaimDiMessage error);
    }

    private String url;
    private HttpMethod httpMethod;
    private Map<String, String> headers;
    private Body body;
    private Map<String, String> formDataParts;
    private List<String> pathSegments;
    private List<FileToUpload> filesToUpload;
    /**
     * May be null, and handleResponse then drops the outcome without error.
     */
    private Callback callback;
    private Context context;

    public Request(String url, HttpMethod httpMethod, Map<String, String> headers, Body body,
                   Map<String, String> formDataParts, List<String> pathSegments,
                   List<FileToUpload> filesToUpload, Callback callback, Context context) {
        this.url = url;
        this.httpMethod = httpMethod;
        this.headers = headers;
        this.body = body;
        this.formDataParts = formDataParts;
        this.pathSegments = pathSegments;
        this.filesToUpload = filesToUpload;
        this.callback = callback;
        this.context = context;
    }

    /**
     * A new task for each call, since one AsyncTask instance can run only once; calling execute
     * again sends the same Request again.
     */
    public static void execute(Request<?> request) {
        new RequestAsyncTask(request).execute();
    }

    /**
     * A set error wins; otherwise the body string goes to onCompleted.
     */
    public void handleResponse(String response, ClaimDiMessage error) {
        if (callback == null)
            return;
        // Example: an error together with a non-null response still goes to onError, and the
        // response text is discarded.
        if (error != null)
            callback.onError(error);
        else
            callback.onCompleted(response);
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Body getBody() {
        return body;
    }

    public Map<String, String> getFormDataParts() {
        return formDataParts;
    }

    public List<String> getPathSegments() {
        return pathSegments;
    }

    public List<FileToUpload> getFilesToUpload() {
        return filesToUpload;
    }

    public Context getContext() {
        return context;
    }
}
