/*
 * Abstracts committed input content: its URIs, description, permission request and raw info
 * object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoProvider {

    Object getInfo();

    Uri getContentUri();

    ClipDescription getDescription();

    void requestPermission();

    Uri getLinkUri();
}
