package unnamed;

import kotlin.UShort;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx's serializer of unsigned Shorts (UShort), whose descriptor is an inline one. */
public final class ShortValueSerializer {
    /**
     * Looked up once at class load through the UShort companion's serializer.
     */
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(UShort.Companion).getDescriptor();
}
