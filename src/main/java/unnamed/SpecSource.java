package unnamed;

/** Has a spec. */
public interface SpecSource {
    /**
     * Implementers return the Spec their resolver works under.
     */
    Spec getSpec();
}
