package unnamed

/** A 2xx answer that a parse step refuses, with the message and status to report. */
class SyncRejectedException(val reason: String, val code: Int) : Exception(reason)
