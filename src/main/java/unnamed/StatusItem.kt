package unnamed

/** One item a status summary counts: pending while unskipped, required and without a note. */
class StatusItem(val skipped: Boolean, val required: Boolean, val note: String?)
