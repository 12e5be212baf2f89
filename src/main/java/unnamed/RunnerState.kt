package unnamed

/** A recomposer's run states, lowest first. */
enum class RunnerState { ShutDown, ShuttingDown, Inactive, Idle }
