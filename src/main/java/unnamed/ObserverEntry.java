package unnamed;

/** An observer of a state's changes, held in the shared per-thread buffer. */
public final class ObserverEntry {}
