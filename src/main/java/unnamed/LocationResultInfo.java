package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The fused location provider's batch of locations; its fields are read by no one here. */
public final class LocationResultInfo extends SafeParcelBase {
    public static final Parcelable.Creator<LocationResultInfo> CREATOR = new CreatorFactory(21);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only a header that is closed at once, so a reader finds no fields.
        SafeParcelUtils.finishHeader(parcel, SafeParcelUtils.beginHeader(parcel, 20293));
    }
}
