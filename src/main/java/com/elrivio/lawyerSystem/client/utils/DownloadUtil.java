/*
 * Downloads a URL to a file through one OkHttpClient held by a lazily built singleton. download()
 * enqueues the request and returns at once. The response is then streamed in 8192-byte chunks to
 * dir/fileName. The listener gets zero or more progress calls and then exactly one of success with
 * the File or failure with the exception.
 */
package com.elrivio.lawyerSystem.client.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp on its dispatcher thread. The listener is called on that thread.
 */
public class DownloadUtil {

    private static DownloadUtil sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    /**
     * Synchronized so that two threads calling get() at the same moment cannot build two
     * instances, each with its own client.
     */
    public static synchronized DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    /**
     * Saves url to dir/fileName, creating dir, reporting progress in percent when the size is
     * known. A partly written file is deleted on failure.
     */
    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue is asynchronous, so download() returns before any listener method runs.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Covers failures before a response exists, such as no connection or a timeout. No
                // file has been opened yet, so there is nothing to delete.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(dir, fileName);
                // try-with-resources closes the body on every path, including the thrown non-2xx
                // case, which frees OkHttp's connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // Throwing here sends a non-2xx reply or a missing body through the same
                        // delete-and-fail catch as a write error.
                        throw new IOException("HTTP " + response.code());
                    }
                    File folder = new File(dir);
                    // isDirectory is checked first because mkdirs returns false for a folder that
                    // already exists.
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // contentLength is -1 when the server sends no length, and then the total > 0
                    // check suppresses every progress call.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                // Multiplying in long avoids int overflow. For example, with total
                                // 100000 and done 8192 after the first chunk, 819200 / 100000
                                // reports 8.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    // Runs after the inner try has closed the output stream, so the file is fully
                    // flushed when it is handed over.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    // Removes a partly written file. When the file was never created, delete just
                    // returns false, and that result is ignored.
                    file.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
