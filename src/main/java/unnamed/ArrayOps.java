package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

/** Array helpers: toSet keeps the array's order and drops repeats. */
public final class ArrayOps {
    public static Set toSet(Object[] items) {
        // An empty array gives an empty set; e.g. [a, b, a] gives {a, b}.
        return ArraysKt.toSet(items);
    }
}
