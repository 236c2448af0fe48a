/*
 * Streams an HTTP response body into a file with OkHttp. The call blocks until the copy ends, so
 * it must run off Android's main thread.
 */
package com.dorvinor.northWestTide.adapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    /**
     * Fetches the url into the file on the calling thread; a failure is only printed.
     */
    public static void downloadFile(String fileUrl, File file) {
        Request request = new Request.Builder().url(fileUrl).build();
        // try-with-resources closes the file, body stream and response in reverse order, whether
        // the copy ends normally or throws.
        try (Response response = new OkHttpClient().newCall(request).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks and writes only as many bytes as each read returned; read
            // gives -1 at the end of the body.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
