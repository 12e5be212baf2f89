package unnamed;

/**
 * A select clause over an object: how a select registers on it and how it reads the result.
 * The last int is its default mask; onCancellation is then null.
 */
public final class ClauseEntry {
    public final Object clauseObject;
    public final Func3 register;
    public final Func3 process;
    public final Func3 onCancellation;

    /**
     * All four functions are kept as passed; nothing is checked for null here.
     */
    public ClauseEntry(Object clauseObject, Func3 register, Func3 process, Func3 onCancellation, int defaultsMask) {
        this.clauseObject = clauseObject;
        this.register = register;
        this.process = process;
        this.onCancellation = onCancellation;
    }
}
