/*
 * Shares one saved download with another app: a tap builds a send intent carrying the file's Uri,
 * with a MIME type chosen by kind, and opens the chooser.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Shares a saved file of the downloads list through its FileProvider Uri: kind 0 an image, 1 a video. */
public final class ShareUriListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final Uri uri;
    public final int kind;

    public ShareUriListener(DownloadsAdapter adapter, Uri uri, int kind) {
        this.adapter = adapter;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Any kind other than 0 is sent as a video.
        intent.setType(kind == 0 ? "image/*" : "video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // adapter.context must be an Activity, or this cast throws.
        Activity activity = (Activity) adapter.context;
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
