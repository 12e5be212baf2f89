package unnamed;

/** A key whose value a recorder tracks. */
public interface TrackedEntry {}
