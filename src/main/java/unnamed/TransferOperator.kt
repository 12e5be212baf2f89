package unnamed

import java.util.function.DoubleUnaryOperator

/** A colour model's transfer function as the platform takes it; kind 0 wraps an oetf, 1 an eotf. */
class TransferOperator(kind: Int, private val function: DoubleUnaryOperator) : DoubleUnaryOperator {
    /**
     * kind is not kept, so an oetf wrapper and an eotf wrapper behave alike.
     */
    override fun applyAsDouble(value: Double) = function.applyAsDouble(value)
}
