/*
 * Adapts the platform InputContentInfo to InputContentInfoProvider around one wrapped instance:
 * getInfo returns that instance and the other methods delegate to it. The instance is either built
 * from a content URI, description and link URI, or taken as an Object that must be an
 * InputContentInfo or the cast fails.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoProvider {

    public final InputContentInfo info;

    public InputContentInfoImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.info = new InputContentInfo(uri, clipDescription, uri2);
    }

    @Override
    public final Object getInfo() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    public InputContentInfoImpl(Object obj) {
        this.info = (InputContentInfo) obj;
    }
}
