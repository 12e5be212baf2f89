package unnamed;

/** Base of compiled lambdas: kotlin's Lambda, which knows its arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        // arity should equal the number of parameters of the invoke that the subclass implements.
        super(arity);
    }
}
