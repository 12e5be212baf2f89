package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * An app database on Android's SQLite: its connection, its invalidation tracker, the scope its
 * suspending transactions run in, and whether it runs in compatibility mode.
 */
class Database(sqlite: SQLiteDatabase, val coroutineScope: TaskScope, private val compatibilityMode: Boolean) {
    /** Set on a thread whose context came from a suspending transaction. */
    val transactionHolder = ThreadLocal<Any>()
    /**
     * One connection serves both reads and writes.
     */
    private val connection = ActionScope<Any?>(sqlite)
    /**
     * The tracker shares the database and its coroutine scope.
     */
    private val tracker = SyncScreen(sqlite, coroutineScope)

    fun tracker(): SyncScreen = tracker

    fun usesCompatibilityMode(): Boolean = compatibilityMode

    /**
     * False once the SQLite database has been closed.
     */
    fun hasConnection(): Boolean = connection.connection().isOpen

    fun inTransaction(): Boolean = connection.isInTransaction()

    /** Refuses the main thread, which a blocking transaction would hold up. */
    fun checkAccessThread() {
        // The check goes by the main looper, so any other thread passes.
        if (Looper.getMainLooper().isCurrentThread) Errors.illegalState("Cannot access database on the main thread.")
    }

    /** Runs [block] on the connection (one serves readers and writers), resuming through [frame]. */
    fun useConnection(readOnly: Boolean, block: suspend (ActionScope<Any?>) -> Any?, frame: ContinuationHandle): Any? =
        block.startCoroutineUninterceptedOrReturn(connection, frame)
}
