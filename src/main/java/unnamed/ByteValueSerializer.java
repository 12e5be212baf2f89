package unnamed;

import kotlin.UByte;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx's serializer of unsigned Bytes (UByte), whose descriptor is an inline one. */
public final class ByteValueSerializer {
    /**
     * Read once when the class loads; it is the descriptor of kotlinx's own UByte serializer.
     */
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(UByte.Companion).getDescriptor();
}
