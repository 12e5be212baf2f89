package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Descriptors for the integer-like primitive serializers: Int, Long, Byte and Short.
 */
public abstract class SerializerDescriptors {
    public static final Set primitiveDescriptors;

    static {
        SerialDescriptor[] descriptors = new SerialDescriptor[4];
        descriptors[0] = IntValueSerializer.descriptor;
        descriptors[1] = LongValueSerializer.descriptor;
        descriptors[2] = ByteValueSerializer.descriptor;
        descriptors[3] = ShortValueSerializer.descriptor;

        primitiveDescriptors = ArrayOps.toSet(descriptors);
    }

    /**
     * True only when the descriptor is inline and it is one of the four descriptors in the
     * set.
     */
    public static final boolean isPrimitiveDescriptor(SerialDescriptor descriptor) {
        descriptor.getClass();
        return descriptor.isInline() && primitiveDescriptors.contains(descriptor);
    }
}
