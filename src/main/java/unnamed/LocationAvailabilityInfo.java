package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The fused location provider's availability report; its fields are read by no one here. */
public final class LocationAvailabilityInfo extends SafeParcelBase {
    public static final Parcelable.Creator<LocationAvailabilityInfo> CREATOR = new CreatorFactory(20);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only a header that is closed at once, so a reader finds no fields.
        SafeParcelUtils.finishHeader(parcel, SafeParcelUtils.beginHeader(parcel, 20293));
    }
}
