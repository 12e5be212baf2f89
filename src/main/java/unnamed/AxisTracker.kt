package unnamed

/** A velocity tracker along one axis: the points (position, time) it has been fed. */
class AxisTracker {
    @JvmField val points = ArrayList<Pair<Float, Long>>()

    fun addPoint(value: Float, time: Long) {
        // Points are kept in call order, without limit; nothing here drops old ones.
        points.add(value to time)
    }
}
