package unnamed;

/** A size in whole pixels: width in the high 32 bits, height in the low. */
public final class IntSizeValue {
    /**
     * Width 100 and height 50 pack as (100L shl 32) or 50.
     */
    public final long packed;

    public IntSizeValue(long packed) {
        this.packed = packed;
    }
}
