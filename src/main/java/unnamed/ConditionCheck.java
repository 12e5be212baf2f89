package unnamed;

/** A no-argument function called evaluate. */
public interface ConditionCheck extends Func0 {
    Object evaluate();

    @Override
    default Object invoke() {
        // Implementers write only evaluate; invoke forwards to it.
        return evaluate();
    }
}
