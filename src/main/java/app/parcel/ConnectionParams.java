/*
 * Parcelable carrying a label, four flags and a Context; the constructor unwraps the Context from
 * a binder and writeToParcel wraps it back into one, writing fields 1 to 6 in the order of the
 * constructor arguments.
 */
package app.parcel;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import dynamic.ObjectWrapper;
import parcelable.ParcelableBase;
import parcelutil.ParcelWriter;

public final class ConnectionParams extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionParams> CREATOR = new ParcelCreator(7);
    public final Context context;
    public final boolean isEnabled;
    public final boolean isLoggingEnabled;
    public final boolean isPersistent;
    public final boolean isVisible;
    public final String label;

    public ConnectionParams(String label, boolean isPersistent, boolean isVisible, IBinder binder, boolean isEnabled, boolean isLoggingEnabled) {
        this.label = label;
        this.isPersistent = isPersistent;
        this.isVisible = isVisible;
        // If what is unwrapped is neither null nor a Context, this cast throws ClassCastException.
        this.context = (Context) ObjectWrapper.unwrap(ObjectWrapper.asInterface(binder));
        this.isEnabled = isEnabled;
        this.isLoggingEnabled = isLoggingEnabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        // Each boolean gets a field header with size 4, then an int 1 or 0.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.isPersistent ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.isVisible ? 1 : 0);
        ParcelWriter.writeBinder(parcel, 4, new ObjectWrapper(this.context));
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.isEnabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.isLoggingEnabled ? 1 : 0);
        // finishHeader needs the position returned by beginHeader to close the object started
        // there.
        ParcelWriter.finishHeader(parcel, begin);
    }
}
