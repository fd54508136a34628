/*
 * Parcelable holding a flag, an app-event listener and a raw binder. The constructor turns the
 * incoming listener binder into an AppEventListener: it uses the local object when
 * queryLocalInterface returns one, and otherwise wraps the binder in AppEventListenerProxy.
 * writeToParcel reverses this by writing the listener's asBinder as field 2.
 */
package app.ads2;

import parcel.ParcelWriter;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adclient.AppEventListenerStub;
import adclient.AppEventListenerProxy;
import adclient.AppEventListener;

public final class AdEventParcel extends parcelable.ParcelableBase {

    public static final Parcelable.Creator<AdEventParcel> CREATOR = new AdParcelCreator(0);
    public final boolean enabled;
    public final AppEventListener listener;
    public final IBinder binder;

    /**
     * A null listenerBinder leaves listener null, and writeToParcel then writes a null binder for
     * field 2.
     */
    public AdEventParcel(boolean enabled, IBinder listenerBinder, IBinder binder) {
        AppEventListener eventListener;
        this.enabled = enabled;
        if (listenerBinder != null) {
            int stubId = AppEventListenerStub.ID;
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // A same-process implementation is used directly, and only a remote binder is wrapped
            // in a proxy.
            eventListener = localInterface instanceof AppEventListener ? (AppEventListener) localInterface : new AppEventListenerProxy(listenerBinder);
        } else {
            eventListener = null;
        }
        this.listener = eventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        IInterface iInterface = this.listener;
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.endObject(parcel, start);
    }
}
