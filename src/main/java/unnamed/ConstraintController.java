package unnamed;

/** Watches one kind of work constraint: whether a work spec has it, and whether it is met. */
public interface ConstraintController {
    /**
     * track gives a flow for the given constraints; hasConstraint says whether a work spec sets
     * this one.
     */
    FlowSource track(ConstraintSpec receiver);

    boolean hasConstraint(WorkSpecEntry workSpec);
}
