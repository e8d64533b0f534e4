/*
 * Performs a single blocking POST and folds every outcome into a Response. The JSON is written as
 * UTF-8, the status and body are read back, and the connection is always disconnected in finally.
 * An IOException at any step yields code 0, a null body and time 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON body to a URL and reads the reply. When no reply comes, the Response has code 0.
 */
final class ResponseParser {

    static Response parse(org.json.JSONObject json, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes below 400 read the normal stream and others read the error stream, which can
            // be null when the server sent no body; the null check below leaves the body empty
            // then.
            InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1 at end of stream.
                    for (int read; (read = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, read);
                    }
                }
            }
            // getDate returns 0 when the reply has no Date header.
            return new Response(code, body.toString(StandardCharsets.UTF_8.name()), connection.getDate());
        } catch (IOException e) {
            return new Response(0, null, 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
