/*
 * Intercepts commitContent calls from an input method. The platform content info is wrapped only
 * when it is non-null and the device runs API 25 or later. It is then offered to the dispatching
 * callback, and the wrapped connection handles the call only when the callback declines.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final DispatchingCallback dispatcher;

    public ContentInputConnection(InputConnection inputConnection, DispatchingCallback dispatchingCallback) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap the delegate later.
        super(inputConnection, false);
        this.dispatcher = dispatchingCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        c3.c_2 content;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            content = new c3.c_2(16, new InputContentInfoImpl(inputContentInfo));
        } else {
            content = null;
        }
        if (this.dispatcher.commitInputContent(content, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
