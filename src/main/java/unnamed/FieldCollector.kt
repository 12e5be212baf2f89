package unnamed

import kotlin.coroutines.Continuation

/** Takes each value of a text field (kind 1) into its value state, and its selection into the selection state. */
class FieldCollector(
    @JvmField val state: FieldState,
    @JvmField val values: WritableState,
    @JvmField val selection: WritableState,
    @JvmField val options: InputOptions,
    kind: Int
) : FlowSink {
    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        // Every value goes to values, and only a ValueState value also updates selection.
        values.value = value
        if (value is ValueState) selection.value = value.selection
        // Returns Unit at once, so emit never suspends.
        return Unit
    }
}
