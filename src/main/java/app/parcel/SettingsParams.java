/*
 * Parcelable settings record holding a flag, a name and two ints derived from ParcelWriter
 * lookups, written as fields 1 to 4.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import parcelable.ParcelableBase;
import parcelutil.ParcelWriter;

public final class SettingsParams extends ParcelableBase {
    public static final Parcelable.Creator<SettingsParams> CREATOR = new ParcelCreator(8);
    public final boolean enabled;
    public final int level;
    public final int mode;

    public final String name;

    public SettingsParams(boolean enabled, String name, int mode, int level) {
        this.enabled = enabled;
        this.name = name;
        // Stores one less than modeToIndex's result; the + 0 changes nothing, so a result of 3
        // stores 2. level follows the same rule.
        this.mode = (ParcelWriter.modeToIndex(mode) - 1) + 0;
        this.level = (ParcelWriter.levelToIndex(level) - 1) + 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginHeader(parcel, 20293);
        // Field order is 1 enabled, 2 name, 3 mode, 4 level; ints use a size-4 header.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.level);
        ParcelWriter.finishHeader(parcel, begin);
    }
}
