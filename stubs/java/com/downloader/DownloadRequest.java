// Stands in for com.downloader.DownloadRequest (PRDownloader, not served here): one download of a URL into
// dirPath/fileName over HTTP(S), on a background thread. It writes a part file of its own (named with its id,
// so a cancelled download of the same file cannot delete it) and renames it once whole, so a file under the
// asked name is always complete. Every listener is called on the main thread;
// after cancel() none is, and the download stops at its next read.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    /** The started downloads that have not ended, by id. */
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final int TIMEOUT_MILLIS = 20_000;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int downloadId;
    private volatile boolean cancelled;
    private volatile long currentBytes;
    private volatile long totalBytes = -1;
    /** Set while a progress report waits on the main thread; it reads the newest counts when it runs. */
    private final AtomicBoolean progressPending = new AtomicBoolean();

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for the caller's sake: this downloader never pauses, so the listener is not called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id, for PRDownloader.cancel. */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        this.downloadId = NEXT_ID.getAndIncrement();
        RUNNING.put(downloadId, this);
        EXECUTOR.execute(this::download);
        return downloadId;
    }

    void cancel() {
        cancelled = true;
        RUNNING.remove(downloadId);
    }

    private void download() {
        File file = new File(dirPath, fileName);
        File part = new File(dirPath, fileName + "." + downloadId + ".temp");
        post(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() / 100 != 2) {
                finish(new Error(true, false));
                return;
            }
            totalBytes = connection.getContentLengthLong();
            new File(dirPath).mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    currentBytes += n;
                    postProgress();
                }
            }
            if (cancelled) {
                return;
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot move " + part + " to " + file);
            }
            finish(null);
        } catch (IOException | RuntimeException e) {
            finish(new Error(false, true));
        } finally {
            part.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress() {
        if (progressPending.compareAndSet(false, true)) {
            post(() -> {
                progressPending.set(false);
                if (onProgressListener != null) {
                    onProgressListener.onProgress(new Progress(currentBytes, totalBytes));
                }
            });
        }
    }

    /** Ends the download: completion when error is null, else the error. */
    private void finish(Error error) {
        post(() -> {
            RUNNING.remove(downloadId);
            if (onDownloadListener == null) {
                return;
            }
            if (error == null) {
                onDownloadListener.onDownloadComplete();
            } else {
                onDownloadListener.onError(error);
            }
        });
    }

    /** Runs the call on the main thread unless the download has been cancelled by then. */
    private void post(Runnable call) {
        mainHandler.post(() -> {
            if (!cancelled) {
                call.run();
            }
        });
    }
}
