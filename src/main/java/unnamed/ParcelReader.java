package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads what SafeParcelUtils writes, and the nullable parcelables of binder transactions. */
public final class ParcelReader {
    /** Reads the object header (id 20293) and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The low 16 bits hold the field id and the high 16 bits hold the size.
        if ((header & 65535) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // The end is measured from the position just after the header, and after the extra size
        // int when there is one.
        int end = readSize(parcel, header) + parcel.dataPosition();
        // An end below the current position means the size read was negative or overflowed.
        if (end < parcel.dataPosition() || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid, end=" + end);
        }
        return end;
    }

    /** The length of the field whose header was just read; its value follows. */
    public static int readSize(Parcel parcel, int header) {
        // When the high half is all ones (0xFFFF), the size is in the next int; otherwise the high
        // half is the size.
        return (header & -65536) != -65536 ? header >>> 16 : parcel.readInt();
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // A leading 0 stands for null.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void checkParcelEnd(Parcel parcel) {
        // Unread bytes mean the parcel holds more than the reads above took.
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
