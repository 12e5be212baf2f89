package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Descriptors for the integer-like primitive serializers: Int, Long, Byte and Short.
 */
public abstract class SerializerDescriptors {
    public static final Set primitiveDescriptors;

    static {
        Set set;
        SerialDescriptor[] descriptors = new SerialDescriptor[4];
        descriptors[0] = IntValueSerializer.descriptor;
        descriptors[1] = LongValueSerializer.descriptor;
        descriptors[2] = ByteValueSerializer.descriptor;
        descriptors[3] = ShortValueSerializer.descriptor;

        set = ArrayOps.toSet(descriptors);
        primitiveDescriptors = set;
    }

    /**
     * True only when the descriptor is inline and it is one of the four descriptors in the
     * set.
     */
    public static final boolean isPrimitiveDescriptor(SerialDescriptor descriptor) {
        descriptor.getClass();
        boolean matches;
        Set set = primitiveDescriptors;
        if (descriptor.isInline() && set.contains(descriptor)) {
            matches = true;
        } else {
            matches = false;
        }
        return matches;
    }
}
