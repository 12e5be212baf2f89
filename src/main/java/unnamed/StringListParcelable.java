/*
 * A parcelable holding a list of strings and a tag. writeToParcel writes the list as field 1 and
 * the tag as field 2 inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<StringListParcelable> CREATOR = new CreatorFactory(13);
    public final List strings;
    public final String tag;

    public StringListParcelable(String tag, ArrayList strings) {
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = SafeParcelUtils.beginHeader(parcel, 20293);
        List list = this.strings;
        // When the list is null, field 1 is omitted entirely rather than written as empty.
        if (list != null) {
            // Opens the header for field 1. finishHeader then records the length of the string
            // list written inside it.
            int listHeader = SafeParcelUtils.beginHeader(parcel, 1);
            parcel.writeStringList(list);
            SafeParcelUtils.finishHeader(parcel, listHeader);
        }
        SafeParcelUtils.writeString(parcel, 2, this.tag);
        SafeParcelUtils.finishHeader(parcel, beginHeader);
    }
}
