package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;

/**
 * A reference to a function of an owner class, with its arity and an optional bound receiver, as
 * kotlin's own references carry them (owner, name and signature only name it for reflection, which
 * nothing here reads). Built with a receiver and kind 3 it is a completion callback's
 * invoke(Throwable).
 */
public class FunctionRef implements FunctionBase<Object>, Function1<Object, Object> {
    public final int arity;
    public final Object receiver;

    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        // An unbound reference has no receiver and kind 0.
        this(arity, null, owner, name, signature, flags, 0);
    }

    /**
     * Only arity and receiver are kept; the other arguments are not stored.
     */
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
    }

    @Override
    public int getArity() {
        return arity;
    }

    /**
     * The receiver must be a CompletionCallback and cause a Throwable or null; anything else
     * throws ClassCastException.
     */
    @Override
    public Object invoke(Object cause) {
        ((CompletionCallback) receiver).invoke((Throwable) cause);
        return Unit.INSTANCE;
    }
}
