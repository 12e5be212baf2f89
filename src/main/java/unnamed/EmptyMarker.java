package unnamed;

/** The toolkit's empty-slot marker: what rememberedValue gives for a slot never written. */
public final class EmptyMarker extends Sentinel {
}
