/*
 * Parcelable holding a boolean flag and a binder. writeToParcel writes them as fields 1 and 2
 * between ParcelWriter.beginObject and endObject, so any new field must be written before
 * endObject.
 */
package app.ads2;

import parcel.ParcelWriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class AdBooleanParcel extends parcelable.ParcelableBase {

    public static final Parcelable.Creator<AdBooleanParcel> CREATOR = new ParcelCreator(29);
    public final boolean enabled;
    public final IBinder binder;

    public AdBooleanParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The flag goes out as an int, 1 for true and 0 for false, right after the header for
        // field 1.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.endObject(parcel, start);
    }
}
