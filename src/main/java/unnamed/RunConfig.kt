package unnamed

/** A collection run's queue of stages, run in order; the run clears it. */
class RunConfig(var stages: List<suspend (RunContext) -> Unit>?)
