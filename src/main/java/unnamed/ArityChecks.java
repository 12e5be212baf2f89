package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/** Checks that a function object takes the given number of arguments (kotlin's own check). */
public final class ArityChecks {
    public static void check(int arity, Object function) {
        // A null passes; a function of another arity throws ClassCastException.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
