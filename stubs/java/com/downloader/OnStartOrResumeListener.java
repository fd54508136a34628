// Stands in for com.downloader.OnStartOrResumeListener (PRDownloader, not served here): the download has
// started, called on the main thread.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
