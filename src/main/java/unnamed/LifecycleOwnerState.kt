package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A lifecycle: its current state, followed through [states]. */
class LifecycleOwnerState(initial: LifecycleState) {
    @JvmField val states = MutableStateFlow(initial)

    var currentState: LifecycleState
        get() = states.value
        set(value) {
            // Setting the same state again emits nothing, because StateFlow drops equal values.
            states.value = value
        }
}
