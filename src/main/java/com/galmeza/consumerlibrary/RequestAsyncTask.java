/*
 * Sends one Request over HTTP with OkHttp on a background thread and passes the result back
 * through the request's handleResponse. doInBackground adds the request's headers, then for GET
 * appends path segments and query parameters, and for POST attaches either a JSON body or a
 * multipart form with fields and files. A timeout or any other IOException, including a non-2xx
 * status, is turned into a ClaimDiMessage held in the error field. onPostExecute then hands
 * handleResponse either the body text or null together with that error.
 */
package com.galmeza.consumerlibrary;

import android.os.AsyncTask;
import android.util.Log;

import com.galmeza.consumerlibrary.internal.Constants;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class RequestAsyncTask extends AsyncTask<Void, Void, String> {

    private Request<?> request;
    private OkHttpClient client;
    private ClaimDiMessage error;
    private String TAG = "ClaimDi Api : ";

    public RequestAsyncTask(Request<?> request) {
        this.request = request;
        // Each task builds its own client with 30-second connect and read timeouts; going over
        // either ends in the SocketTimeoutException branch below.
        client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {

            // Starts from the request's URL; the GET branch may replace it with a rebuilt one.
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
            Log.d(TAG + "URL",request.getUrl());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }

            if (request.getHttpMethod().equals(Request.HttpMethod.GET)) {
                HttpUrl.Builder httpBuilder = HttpUrl.parse(request.getUrl()).newBuilder();

                // Both GET blocks share httpBuilder, so when both are present the second URL holds
                // the segments and the query. For example, URL .../claims, segment "42" and form
                // {a=1} give .../claims/42?a=1.
                if (request.getPathSegments() != null) {
                    for (int i = 0; i < request.getPathSegments().size(); i++) {
                        httpBuilder.addPathSegment(request.getPathSegments().get(i));
                    }
                    String url = httpBuilder.build().toString();
                    builder.url(url);
                    Log.d(TAG, "Request :" + url);
                }

                if (request.getFormDataParts() != null) {
                    for (Map.Entry<String, String> data : request.getFormDataParts().entrySet()) {
                        httpBuilder.addQueryParameter(data.getKey(), data.getValue());
                    }
                    String url = httpBuilder.build().toString();
                    builder.url(url);
                    Log.d(TAG, "Request :" + url);
                }
            }

            // A non-null getBody takes priority, and in that case the form parts and files are
            // ignored. The body object is serialized to JSON with Gson.
            if (request.getHttpMethod().equals(Request.HttpMethod.POST)) {
                RequestBody requestBody = null;
                if (request.getBody() != null) {
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    String body = new GsonBuilder().create().toJson(request.getBody());
                    requestBody = RequestBody.create(JSON, body);
                    Log.d(TAG, "Request :" + body);
                } else if (request.getFormDataParts() != null) {
                    // Without a JSON body, form fields and files go out as multipart/form-data.
                    MultipartBody.Builder multiPartRequestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);

                    for (Map.Entry<String, String> data : request.getFormDataParts().entrySet()) {
                        multiPartRequestBody.addFormDataPart(data.getKey(), data.getValue());
                        Log.d(TAG, "" + data.getKey() + " : " + data.getValue());
                    }

                    List<FileToUpload> files = request.getFilesToUpload();
                    if (files != null) {
                        for (FileToUpload file : files) {
                            File f = file.getFile();
                            // Entries whose File is null are skipped. Each file part uses its form
                            // tag, the file name and its own media type.
                            if (f != null) {
                                Log.d(TAG, "Content :" + f.length());
                                multiPartRequestBody.addFormDataPart
                                        (file.getFormTag(), f.getName(), RequestBody.create(file.getMediaType(), f));
                            }
                        }
                    }
                    requestBody = multiPartRequestBody.build();
                }
                builder.post(requestBody);
            }

            okhttp3.Request _request = builder.build();
            // execute blocks until the call finishes, which is acceptable because doInBackground
            // runs off the main thread.
            okhttp3.Response response = client.newCall(_request).execute();
            // A non-2xx response is closed and turned into an IOException, so it is reported
            // through the "5001" branch below.
            if (!response.isSuccessful()) {
                Log.d(TAG, String.valueOf(response.code()));
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            // The body is read once, as a string, and returned as the task result.
            String responseData = response.body().string();

            Log.d(TAG, "Response :" + responseData);
            return responseData;
        }

        catch (SocketTimeoutException socketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the IOException one. The message text comes from string resources looked up through
            // the request's context.
            error = new ClaimDiMessage(Constants.CODE_TIME_OUT
                    , request.getContext().getString(R.string.txt_alert_sorry_connect_internet)
                    , request.getContext().getString(R.string.txt_alert_sorry_inconvenience));
        }
        catch (IOException e) {
            e.printStackTrace();
            // The exception's own message becomes the message detail, paired with a generic error
            // text from resources.
            error = new ClaimDiMessage("5001"
                    , e.getMessage()
                    , request.getContext().getString(R.string.txt_alert_t_error));
        }
        // Reached only after a caught failure, so a null result always comes with error set.
        return null;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // Runs on the main thread and hands over either the body with a null error, or null with
        // the error.
        request.handleResponse(response, error);
    }
}
