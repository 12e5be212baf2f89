package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Build

/** A database connection as an action of result [T] sees it: the connection and its transactions. */
class ActionScope<T>(private val db: SQLiteDatabase) {
    fun connection(): SQLiteDatabase = db

    fun isInTransaction(): Boolean = db.inTransaction()

    /** Runs [block] in an IMMEDIATE or DEFERRED transaction and commits; a throwing block rolls back. */
    fun runInMode(mode: StartMode, block: SQLiteDatabase.() -> T): T {
        // Android begins a DEFERRED transaction read-only, and only from Android 15 on; before, IMMEDIATE.
        if (mode == StartMode.DEFERRED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) db.beginTransactionReadOnly()
        else db.beginTransactionNonExclusive()
        // Success is marked only after block returns, so a throw reaches endTransaction unmarked
        // and rolls back.
        try {
            val result = db.block()
            db.setTransactionSuccessful()
            return result
        } finally {
            // Always ends the transaction begun above, even when block throws.
            db.endTransaction()
        }
    }
}
