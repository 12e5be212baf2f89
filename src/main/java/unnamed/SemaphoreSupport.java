package unnamed;

/** Owner of the createSegment function that SemaphoreSegmentFactory refers to. */
public final class SemaphoreSupport {
}
