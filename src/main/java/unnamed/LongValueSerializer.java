package unnamed;

import kotlin.ULong;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx's serializer of unsigned Longs (ULong), whose descriptor is an inline one. */
public final class LongValueSerializer {
    /**
     * Fetched once when the class loads, so every caller reuses this one descriptor.
     */
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(ULong.Companion).getDescriptor();
}
