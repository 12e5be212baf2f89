/*
 * Adapts a UnaryFunction to DoubleUnaryOperator by boxing the input double, applying the function
 * and unboxing the Number it returns.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleMapper implements DoubleUnaryOperator {

    public final int variant;

    public final UnaryFunction function;

    public DoubleMapper(int variant, UnaryFunction function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Every variant value takes the same boxing path. A result that is not a Number throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ((Number) this.function.apply(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.apply(Double.valueOf(d))).doubleValue();
        }
    }
}
