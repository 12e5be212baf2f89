package unnamed;

import android.os.Parcelable;

/** Base of the classes that write themselves in the safe-parcel layout (see SafeParcelUtils). */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, for every subclass.
        return 0;
    }
}
