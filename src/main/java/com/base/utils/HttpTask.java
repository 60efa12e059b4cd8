/*
 * Sends a form-encoded POST on a new thread for each call, and hands the whole response body to
 * the callback on the activity's UI thread. The activity is used only for runOnUiThread. Any
 * IOException is printed and the callback is never called. This includes an error status, where
 * getInputStream throws.
 */
package com.base.utils;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A form POST off the main thread; the response body reaches the callback on the activity's UI
 * thread. A failed request is printed and not answered.
 */
public class HttpTask {
    /**
     * Gets the response lines joined with \n, so a final line break in the body is not kept.
     */
    public interface Callback {
        void onResult(String body);
    }

    private final Activity activity;

    public HttpTask(Activity activity) {
        this.activity = activity;
    }

    public void doPost(String url, Map<String, String> params, Callback callback) {
        new Thread(() -> {
            try {
                // Builds k1=v1&k2=v2 in the map's iteration order, encoding every key and value as
                // UTF-8. For example, {"a b":"1&2"} becomes a+b=1%262.
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                // getOutputStream throws unless output has been enabled first.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body is fully written and the stream closed before getInputStream, which
                // waits for the response.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String body = in.lines().collect(Collectors.joining("\n"));
                    activity.runOnUiThread(() -> callback.onResult(body));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
