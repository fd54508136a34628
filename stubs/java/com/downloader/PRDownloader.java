// Stands in for com.downloader.PRDownloader (PRDownloader, not served here): starts downloads over HTTP(S)
// and cancels them by id.
package com.downloader;

import android.content.Context;

public final class PRDownloader {

    private PRDownloader() {
    }

    /** Nothing to set up: this downloader keeps no database of partial downloads. */
    public static void initialize(Context context) {
    }

    /** A download of url into the file dirPath/fileName; build() it, then start() it. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the download with this id: its part file is deleted and none of its listeners hears more. */
    public static void cancel(int downloadId) {
        DownloadRequest request = DownloadRequest.RUNNING.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    public static void cancelAll() {
        for (DownloadRequest request : DownloadRequest.RUNNING.values()) {
            request.cancel();
        }
    }
}
