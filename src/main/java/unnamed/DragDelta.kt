package unnamed

/** A drag event: its offset (packed as ScrollLogic packs it), its time, and whether it ends the drag. */
class DragDelta(@JvmField val offset: Long, @JvmField val time: Long, @JvmField val isEnd: Boolean) {
    /** This delta followed by next: the offsets summed, next's time, ending if either ends. */
    fun merge(next: DragDelta) = DragDelta(
        ScrollLogic.pack(
            Float.fromBits((offset shr 32).toInt()) + Float.fromBits((next.offset shr 32).toInt()),
            Float.fromBits(offset.toInt()) + Float.fromBits(next.offset.toInt())
        ),
        next.time, isEnd || next.isEnd
    )
}
