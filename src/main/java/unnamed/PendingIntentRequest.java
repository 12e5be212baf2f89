/*
 * A parcelable request carrying a version, two binders, a pending intent and a package name.
 * writeToParcel writes these as numbered fields inside one object header, and CREATOR rebuilds
 * instances from a parcel.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentRequest extends SafeParcelBase {
    public static final Parcelable.Creator<PendingIntentRequest> CREATOR = new CreatorFactory(2);
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final String packageName;
    public final int version;
    public final IBinder serviceBinder;

    public PendingIntentRequest(int version, IBinder callback, IBinder serviceBinder, PendingIntent pendingIntent, String packageName) {
        this.version = version;
        this.callback = callback;
        this.serviceBinder = serviceBinder;
        this.pendingIntent = pendingIntent;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the enclosing header, which finishHeader closes at the end. Every field must be
        // written between the two calls.
        int beginHeader = SafeParcelUtils.beginHeader(parcel, 20293);
        // The version is written as field 1: a header giving a size of 4, followed by the raw int.
        SafeParcelUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        SafeParcelUtils.writeBinder(parcel, 2, this.callback);
        SafeParcelUtils.writeBinder(parcel, 3, this.serviceBinder);
        SafeParcelUtils.writeParcelable(parcel, 4, this.pendingIntent, flags);
        // Field 5 is not written. The reader has to use these same field ids.
        SafeParcelUtils.writeString(parcel, 6, this.packageName);
        SafeParcelUtils.finishHeader(parcel, beginHeader);
    }
}
