package unnamed

/** What a request to the sync server came to: its parsed answer, a refusal, or no connection. */
sealed class SyncResult<out T> {
    /** A 2xx answer, parsed. */
    class Paired<out T>(val data: T) : SyncResult<T>()

    /** A refusal: the message to show and the status (0 when nothing was sent). */
    class Failed(val error: String, val code: Int) : SyncResult<Nothing>()

    /** The server could not be reached. */
    class Offline(val message: String) : SyncResult<Nothing>()
}
