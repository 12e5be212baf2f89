package unnamed

/** A fling velocity, its x and y packed into one long. */
data class Velocity(val packedValue: Long)
