package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/** A context fold step; kind 10 tells whether the context holds a copyable element. */
public final class FoldOperation implements Function2<Object, Object, Object> {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object found, Object element) {
        // Once found is true it stays true, so the fold tells whether any element is copyable.
        // found must be a Boolean.
        return (Boolean) found || element instanceof CopyableThreadContextElement;
    }
}
