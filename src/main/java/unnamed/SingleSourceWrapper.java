/*
 * Holds a single SourceOwner behind the SourceHolder type.
 */
package unnamed;

public final class SingleSourceWrapper implements SourceHolder {
    public final SourceOwner source;

    public SingleSourceWrapper(SourceOwner source) {
        this.source = source;
    }
}
