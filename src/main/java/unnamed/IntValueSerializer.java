package unnamed;

import kotlin.UInt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx's serializer of unsigned Ints (UInt), whose descriptor is an inline one. */
public final class IntValueSerializer {
    /**
     * Built once at class load and shared by every reader.
     */
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(UInt.Companion).getDescriptor();
}
