/*
 * Abstract holder of one document's fixed metadata: path, name, size, modification time, mode,
 * MIME type and the context it came from, all set once in the constructor. The document's data is
 * exposed through a LazyValue bound to this instance.
 */
package document;

import android.content.Context;

import androidx.lifecycle.l0_2;

import lazy.LazyValue;

public abstract class DocumentFile {

    public final Context context;
    public final String path;
    public final String name;
    public final long length;
    public final long modifiedTime;
    public final int mode;
    public final String mimeType;
    public final LazyValue dataSource;

    public DocumentFile(
        int mode,
        long lengthHint,
        long modifiedTimeHint,
        Context context,
        String path,
        String name,
        String documentMimeType
    ) {
        com.google.android.material.timepicker.a_2.q(context, "context");
        com.google.android.material.timepicker.a_2.q(path, "path");
        com.google.android.material.timepicker.a_2.q(name, "name");
        com.google.android.material.timepicker.a_2.q(documentMimeType, "documentMimeType");

        this.context = context;
        this.path = path;
        this.name = name;
        // Size and time are stored exactly as passed, without checks, so a hint such as 0 or -1
        // stays as is.
        this.length = lengthHint;
        this.modifiedTime = modifiedTimeHint;
        this.mode = mode;
        this.mimeType = documentMimeType;
        this.dataSource = new LazyValue(new l0_2(4, this));
    }
}
