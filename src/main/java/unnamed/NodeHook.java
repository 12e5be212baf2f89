package unnamed;

/** A callback run on a layout node; the stand-in's views need none. */
public final class NodeHook {
}
