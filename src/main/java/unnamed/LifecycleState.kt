package unnamed

/** A lifecycle's states, lowest first. */
enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
