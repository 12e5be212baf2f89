/*
 * Rebuilds safe-parcel objects from a Parcel. createFromParcel reads an object header that gives
 * the end position, then walks the fields one by one. The low 16 bits of each field header name
 * the field, and the loop keeps only the values the chosen kind uses. After the walk it checks
 * that the position landed exactly on the end, then builds the kind's class from the gathered
 * values. newArray picks the array type by the same kind.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The Parcelable.Creator of the safe-parcel classes; kind picks the class: 13 StringListParcelable,
 * 2 PendingIntentRequest, 20 LocationAvailabilityInfo, 21 LocationResultInfo.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        ArrayList strings = null;
        String text = null;
        int version = 0;
        IBinder callback = null;
        IBinder serviceBinder = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // fieldEnd is the field's size added to the position just after its header, so the
            // loop can jump past each field whatever was read from it.
            int fieldEnd = ParcelReader.readSize(parcel, header) + parcel.dataPosition();
            // Kind and field id share one switch key, with the kind in the high bits and the field
            // id in the low 16. Kind 2, field 6 is 2 << 16 | 6 = 131078, which shares an arm with
            // kind 13, field 2.
            switch (kind << 16 | header & 65535) {
                case 13 << 16 | 1: strings = parcel.createStringArrayList(); break;
                case 13 << 16 | 2: case 2 << 16 | 6: text = parcel.readString(); break;
                case 2 << 16 | 1: version = parcel.readInt(); break;
                case 2 << 16 | 2: callback = parcel.readStrongBinder(); break;
                case 2 << 16 | 3: serviceBinder = parcel.readStrongBinder(); break;
                case 2 << 16 | 4: pendingIntent = PendingIntent.CREATOR.createFromParcel(parcel); break;
                default: break;
            }
            // Moving to the field's end also skips the fields this class does not know.
            parcel.setDataPosition(fieldEnd);
        }
        // A field whose declared size ran past end leaves the position beyond it, and that is
        // rejected here.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        // Kind 20 and any kind other than 13 and 2 take none of the read values; any kind besides
        // 13, 2 and 20 becomes a LocationResultInfo.
        switch (kind) {
            case 13: return new StringListParcelable(text, strings);
            case 2: return new PendingIntentRequest(version, callback, serviceBinder, pendingIntent, text);
            case 20: return new LocationAvailabilityInfo();
            default: return new LocationResultInfo();
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 13: return new StringListParcelable[size];
            case 2: return new PendingIntentRequest[size];
            case 20: return new LocationAvailabilityInfo[size];
            default: return new LocationResultInfo[size];
        }
    }
}
