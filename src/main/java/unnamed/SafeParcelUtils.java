package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the safe-parcel layout: each field is a header (low 16 bits the field id, high 16 bits
 * its length, or 0xFFFF and the length in the next int) followed by its value.
 */
public final class SafeParcelUtils {
    /** Writes a header whose length finishHeader patches in; returns where the value starts. */
    public static int beginHeader(Parcel parcel, int id) {
        // -65536 is 0xFFFF0000: the long-length marker, with the id in the low bits. The zero
        // after it holds the length until finishHeader writes it.
        parcel.writeInt(-65536 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The length int sits 4 bytes before the value's start.
        parcel.setDataPosition(start - 4);
        // For example, a value written from 100 to 124 records a length of 24.
        parcel.writeInt(end - start);
        // Puts the write position back at the end so that later fields follow the value.
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // In the short form, size and id must each fit in 16 bits, or they overlap.
        parcel.writeInt(size << 16 | id);
    }

    /** A null value leaves the field out, as do writeBinder and writeParcelable. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStrongBinder(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishHeader(parcel, start);
        }
    }
}
