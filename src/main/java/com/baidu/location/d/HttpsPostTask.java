/*
 * Performs a single form-encoded HTTPS POST on a worker thread and hands the outcome back through
 * fields and a callback on the owner object. run() calls owner.a() and owner.b(), copies the task
 * URL into owner.url, and builds the body from owner.params. It then sends the request, reads and
 * gunzips the reply when needed, and stores the text in owner.response before calling
 * owner.onResult. The owner's fields are written from this thread, not the caller's.
 */
package com.baidu.location.d;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Runs one HTTPS POST on its own thread. Success leaves the UTF-8 body in owner.response and
 * calls owner.onResult(true); any failure leaves response null and calls owner.onResult(false).
 */
class HttpsPostTask extends Thread {
    /**
     * Supplies params, receives url and response, and is told the result through onResult; the
     * task holds no other state.
     */
    final HttpsPostOwner owner;
    final String requestUrl;

    HttpsPostTask(HttpsPostOwner owner, String requestUrl) {
        this.owner = owner;
        this.requestUrl = requestUrl;
    }

    @Override
    public void run() {
        HttpsURLConnection connection = null;
        // These two owner calls run on the worker thread, before the URL is copied and before any
        // network work.
        this.owner.a();
        this.owner.b();
        // The owner's url is set to this task's URL before connecting, so it holds this request's
        // URL even when the request fails.
        this.owner.url = this.requestUrl;
        try {
            URL url = new URL(this.owner.url);
            try {
                connection = (HttpsURLConnection) url.openConnection();
                try {
                    ByteArrayOutputStream outputStream;
                    StringBuffer buffer = new StringBuffer();
                    // A 3xx reply is not followed, so its status is not 200 and it ends in the
                    // failure branch.
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    // A connect or read that runs past these limits throws, which lands in the
                    // catch below and reports false.
                    connection.setConnectTimeout(HttpsPostConfig.CONNECT_TIMEOUT);
                    connection.setReadTimeout(HttpsPostConfig.READ_TIMEOUT);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    // Because the request asks for gzip itself, the body may arrive compressed and
                    // is unwrapped further down.
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    connection.connect();
                    // The form body is built from owner.params as key=value pairs joined by '&',
                    // e.g. {a=1, b=2} gives "a=1&b=2". Pair order follows the map's iteration
                    // order, and keys and values are written as given.
                    for (Map.Entry<String, Object> entry : this.owner.params.entrySet()) {
                        buffer.append(entry.getKey() + "=");
                        buffer.append(entry.getValue() + "&");
                    }
                    // Strips the trailing '&'; with empty params the buffer stays empty, and this
                    // guard keeps deleteCharAt from getting -1.
                    if (buffer.length() > 0) {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }
                    // getBytes() encodes with the platform default charset.
                    connection.getOutputStream().write(buffer.toString().getBytes());
                    connection.getOutputStream().flush();
                    // The output stream is closed before getResponseCode, which waits for the
                    // server's reply.
                    connection.getOutputStream().close();
                    // Only status 200 counts as success. Every other code clears response.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        String contentEncoding = connection.getContentEncoding();
                        if (contentEncoding != null && contentEncoding.contains("gzip")) {
                            inputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
                        }
                        outputStream = new ByteArrayOutputStream();
                        // Copies in 1024-byte chunks, writing only the count read, so a 2500-byte
                        // body arrives as 1024, 1024 and 452.
                        byte[] chunk = new byte[1024];
                        while (true) {
                            int read = inputStream.read(chunk);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(chunk, 0, read);
                        }
                        inputStream.close();
                        outputStream.close();
                        // Decoding happens after every byte is collected, so a multi-byte
                        // character split across two chunks still decodes correctly.
                        this.owner.response = new String(outputStream.toByteArray(), "utf-8");
                        this.owner.onResult(true);
                    } else {
                        this.owner.response = null;
                        this.owner.onResult(false);
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.i(HttpsPostConfig.TAG, "https NetworkCommunicationException!");
                    this.owner.response = null;
                    this.owner.onResult(false);
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Throwable thrown) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    throw thrown;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                Log.i(HttpsPostConfig.TAG, "https NetworkCommunicationException!");
                this.owner.response = null;
                this.owner.onResult(false);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable thrown) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw thrown;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.i(HttpsPostConfig.TAG, "https NetworkCommunicationException!");
            this.owner.response = null;
            this.owner.onResult(false);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
