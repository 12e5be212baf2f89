package unnamed;

/** A piece of scheduled work, as the constraint controllers see it. */
public final class WorkSpecEntry {
    /**
     * The constraints are the only part of the work the controllers read.
     */
    public final ConstraintSpec constraints;

    public WorkSpecEntry(ConstraintSpec constraints) {
        this.constraints = constraints;
    }
}
