package unnamed

/** Reads a text field's source (kind 2), for the snapshot flow that follows the field. */
class FieldSnapshotBlock(@JvmField val source: ReadableState, kind: Int) : SnapshotBlock {
    /**
     * Reading value inside the snapshot flow records source, so a change to it emits again.
     */
    override fun invoke(): Any? = source.value
}
