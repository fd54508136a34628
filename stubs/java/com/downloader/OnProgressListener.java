// Stands in for com.downloader.OnProgressListener (PRDownloader, not served here): bytes received so far,
// called on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
