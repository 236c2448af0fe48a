// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves: a
// small working replacement with only the members the app calls. It downloads over HTTP with
// OkHttp, at most the configured number of files at once, and tells its listeners on the main
// thread. All instances share one namespace: their downloads and their listeners.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2.Download.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Fetch {

    private static final String TAG = "Fetch";
    private static final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private static final Map<Integer, Download> downloads = new ConcurrentHashMap<>();
    private static final OkHttpClient client = new OkHttpClient();
    private static ExecutorService executor;
    private static boolean logging;

    private final List<FetchListener> ownListeners = new ArrayList<>();
    private boolean closed;

    public static class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            synchronized (Fetch.class) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(configuration.concurrentLimit);
                }
                logging |= configuration.loggingEnabled;
            }
            return new Fetch();
        }
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
        ownListeners.add(listener);
    }

    /**
     * Queues the request. A request whose download is already under way is kept, and resumed if
     * it was paused.
     */
    public void enqueue(Request request, Func<Request> func, Func<Error> func2) {
        if (closed) {
            post(() -> func2.call(Error.FETCH_CLOSED));
            return;
        }
        Download old = downloads.get(request.getId());
        if (old != null && old.getStatus() != Status.COMPLETED && old.getStatus() != Status.FAILED
                && old.getStatus() != Status.CANCELLED) {
            post(() -> func.call(request));
            resume(old);
            return;
        }
        Download download = new Download(request);
        downloads.put(download.getId(), download);
        post(() -> func.call(request));
        emit(listener -> listener.onAdded(download));
        emit(listener -> listener.onQueued(download, false));
        executor.execute(() -> transfer(download));
    }

    public void pauseAll() {
        for (Download download : downloads.values()) {
            if (download.move(Status.PAUSED, Status.QUEUED, Status.DOWNLOADING)) {
                emit(listener -> listener.onPaused(download));
            }
        }
    }

    public void resumeAll() {
        for (Download download : downloads.values()) {
            resume(download);
        }
    }

    public void cancelAll() {
        for (Download download : downloads.values()) {
            if (download.move(Status.CANCELLED, Status.QUEUED, Status.DOWNLOADING, Status.PAUSED)) {
                emit(listener -> listener.onCancelled(download));
            }
        }
    }

    /** Forgets every download and deletes its file. */
    public void deleteAll() {
        for (Download download : downloads.values()) {
            download.move(Status.CANCELLED, Status.QUEUED, Status.DOWNLOADING, Status.PAUSED);
            downloads.remove(download.getId());
            new File(download.getFile()).delete();
            emit(listener -> listener.onDeleted(download));
        }
    }

    /** Removes this instance's listeners; the instance takes no more requests. */
    public void close() {
        closed = true;
        listeners.removeAll(ownListeners);
    }

    /** A paused download starts over from its first byte. */
    private static void resume(Download download) {
        if (download.move(Status.QUEUED, Status.PAUSED)) {
            emit(listener -> listener.onResumed(download));
            executor.execute(() -> transfer(download));
        }
    }

    private static void transfer(Download download) {
        if (!download.move(Status.DOWNLOADING, Status.QUEUED)) {
            return;
        }
        emit(listener -> listener.onStarted(download, Collections.emptyList(), 1));
        okhttp3.Request request = new okhttp3.Request.Builder().url(download.request.url).build();
        long started = System.currentTimeMillis();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                fail(download, Error.REQUEST_NOT_SUCCESSFUL, null);
                return;
            }
            long total = response.body().contentLength();
            long received = 0;
            File file = new File(download.getFile());
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Whoever paused or cancelled the download has told the listeners.
                    if (download.getStatus() != Status.DOWNLOADING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    received += read;
                    // With no content length, progress stays 0 in this stub, whereas Fetch reports
                    // -1 for an unknown total.
                    int progress = total > 0 ? (int) (received * 100 / total) : 0;
                    if (progress != download.getProgress()) {
                        download.setProgress(progress);
                        long perSecond = received * 1000 / Math.max(1, System.currentTimeMillis() - started);
                        long eta = total > 0 ? (total - received) * 1000 / Math.max(1, perSecond) : -1;
                        emit(listener -> listener.onProgress(download, eta, perSecond));
                    }
                }
            }
            if (download.move(Status.COMPLETED, Status.DOWNLOADING)) {
                download.setProgress(100);
                if (logging) Log.d(TAG, "completed " + download.getFile());
                emit(listener -> listener.onCompleted(download));
            }
        } catch (IOException e) {
            fail(download, Error.CONNECTION_FAILED, e);
        }
    }

    private static void fail(Download download, Error error, Throwable throwable) {
        if (download.move(Status.FAILED, Status.DOWNLOADING)) {
            if (logging) Log.d(TAG, "failed " + download.getFile() + ": " + error);
            emit(listener -> listener.onError(download, error, throwable));
        }
    }

    /** Tells the listeners present now, on the main thread. */
    private static void emit(Func<FetchListener> event) {
        List<FetchListener> now = new ArrayList<>(listeners);
        post(() -> {
            for (FetchListener listener : now) {
                event.call(listener);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
