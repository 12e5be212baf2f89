package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A composable lambda as the toolkit keeps it: its body, called as (composer, changed) or with a scope first. */
public final class ComposableBlock implements Action2, Func3 {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public ComposableBlock(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // block must be a Function2 here and a Function3 in the three-argument call, or the cast
        // throws ClassCastException.
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) block).invoke(scope, composer, changed);
    }
}
