package com.cyratra.android.global_components.network;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The SDK's HTTP calls to its servers: the remote configuration, the recommendations a unit
 * fetches (a widget page per placement) and the telemetry (through the Kusto handler).
 */
public class TBLNetworkManager {
    /**
     * Where the SDK's servers are; tests and the example point it at the stand-in.
     */
    public static volatile String serverUrl = "https://sdk.cyratra.com";

    private static final int TIMEOUT_MS = 15_000;

    private final TBLKustoHandler kustoHandler = new TBLKustoHandler(this);

    public TBLKustoHandler getKustoHandler() {
        return kustoHandler;
    }

    /**
     * The publisher's remote configuration, as JSON text.
     */
    public String fetchConfig(String publisherName) throws IOException {
        Uri uri = Uri.parse(serverUrl).buildUpon().appendEncodedPath("config")
                .appendQueryParameter("publisher", publisherName).build();
        return request("GET", uri.toString(), null);
    }

    /**
     * The widget page (HTML) for one placement of a page.
     */
    public String fetchRecommendations(Map<String, String> params) throws IOException {
        Uri.Builder builder = Uri.parse(serverUrl).buildUpon().appendEncodedPath("recommendations");
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return request("GET", builder.build().toString(), null);
    }

    void postEvent(String json) throws IOException {
        request("POST", Uri.parse(serverUrl).buildUpon().appendEncodedPath("kusto").build().toString(), json);
    }

    /**
     * Answers the body of a 2xx answer; any other status throws with the status and the server's
     * message.
     */
    private String request(String method, String url, String jsonBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (jsonBody != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                InputStream error = connection.getErrorStream();
                String message = error != null ? read(error) : "";
                throw new IOException("HTTP " + status + (message.isEmpty() ? "" : ": " + message));
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
