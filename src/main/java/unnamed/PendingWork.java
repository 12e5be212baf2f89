package unnamed;

/** Work not yet run that a flow wraps. */
public interface PendingWork {
}
