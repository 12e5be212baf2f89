/*
 * Holds one PendingWork; the constructor dereferences it, so a null argument fails at
 * construction.
 */
package unnamed;

public final class FlowWrapper {
    public final PendingWork flow;

    public FlowWrapper(PendingWork flow) {
        flow.getClass();
        this.flow = flow;
    }
}
