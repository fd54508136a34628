// Stands in for com.downloader.Error (PRDownloader, not served here): why a download failed, the server's
// answer (HTTP status 400 and up) or the connection.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final boolean connectionError;

    Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
