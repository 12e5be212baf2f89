package unnamed

import kotlinx.coroutines.channels.Channel

/** A drag in progress: its scroll logic, its queued events and an x and a y velocity tracker. */
class DragSession(@JvmField val logic: ScrollLogic, @JvmField val events: Channel<Any?>) {
    /**
     * first tracks x and second tracks y.
     */
    @JvmField val trackers = AxisTracker() to AxisTracker()

    /**
     * pollNext never suspends, and a closed channel also yields null. A queued event that is not a
     * DragDelta fails the cast.
     */
    companion object {
        /** The next queued event, null when none waits. */
        @JvmStatic
        fun pollNext(events: Channel<Any?>): DragDelta? = events.tryReceive().getOrNull() as DragDelta?
    }
}
