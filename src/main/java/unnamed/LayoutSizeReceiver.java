/*
 * Either builds a size modifier element or records a measured size, depending on kind. Kind 0
 * wraps the given Func0 and creates a kind 1 receiver that shares this density and sizeState, so
 * later size reports from that element land in sizeState.
 */
package unnamed;

public final class LayoutSizeReceiver implements Func1 {
    public final int kind;
    public final DensityInfo density;
    public final MutableValue sizeState;

    public LayoutSizeReceiver(DensityInfo density, MutableValue sizeState, int kind) {
        this.kind = kind;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                InspectorDefaults inspector = InspectorDefaults.none;
                CallbackWrapper callback = new CallbackWrapper(1, (Func0) arg);
                LayoutSizeReceiver receiver = new LayoutSizeReceiver(this.density, this.sizeState, 1);
                return new SizeModifierElement(callback, receiver, inspector);
            }
            default: {
                PackedSize size = (PackedSize) arg;
                long packed = size.packed;
                DensityInfo densityInfo = this.density;
                // Each dimension goes through the density's toPixels before packing.
                int width = densityInfo.toPixels(PackedSize.widthOf(packed));
                // width in the high 32 bits, height in the low 32 bits
                long packedPixels = densityInfo.toPixels(PackedSize.heightOf(packed)) & 4294967295L | (long) width << 32;
                // Example: a width and height that convert to 3 and 5 pixels pack to (3 << 32) |
                // 5. The mask stops a negative height from setting the high 32 bits.
                this.sizeState.setValue(new IntSizeValue(packedPixels));
                return UnitValue.INSTANCE;
            }
        }
    }
}
