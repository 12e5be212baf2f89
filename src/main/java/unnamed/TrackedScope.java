package unnamed;

/** A tracked entry that is released as a whole when its scope ends. */
public interface TrackedScope extends TrackedEntry {}
