/*
 * Decodes incoming binder transactions for the location callback interface. Code 1 reads an
 * availability parcelable and a result parcelable and then passes the availability to
 * onLocationAvailability. Code 2 reads a result parcelable and then calls onFlushComplete. Any
 * other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends SafeBinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    @Override
    public final boolean dispatchTransaction(Parcel parcel, int code) {
        if (code == 1) {
            LocationAvailabilityInfo locationAvailability = (LocationAvailabilityInfo) ParcelReader.readParcelable(parcel, LocationAvailabilityInfo.CREATOR);
            LocationResultInfo locationResult = (LocationResultInfo) ParcelReader.readParcelable(parcel, LocationResultInfo.CREATOR);
            // Runs after all reads and before the callback, so a parcel with trailing data is
            // rejected before any handler sees it.
            ParcelReader.checkParcelEnd(parcel);
            onLocationAvailability(locationAvailability);
        } else {
            if (code != 2) {
                // Unknown codes report the transaction as not handled.
                return false;
            }
            LocationResultInfo locationResult = (LocationResultInfo) ParcelReader.readParcelable(parcel, LocationResultInfo.CREATOR);
            ParcelReader.checkParcelEnd(parcel);
            onFlushComplete();
        }
        return true;
    }
}
