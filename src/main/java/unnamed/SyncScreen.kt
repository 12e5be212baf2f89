package unnamed

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.refreshBlock as refreshBody

/**
 * A database's invalidation tracker: temp triggers log writes to the observed tables, and a
 * refresh tells each observer which of its tables changed. SyncCoroutine.kt reaches its
 * refresher and loader through [store]; all three are the tracker itself.
 */
class SyncScreen(private val db: SQLiteDatabase, val scope: CoroutineScope) {
    private val observers = CopyOnWriteArrayList<Pair<Set<String>, (Set<String>) -> Unit>>()
    val store get() = this
    val refresher get() = this
    val loader get() = this
    val refreshBlock = refreshBody()

    init {
        // A TEMP table lives only on this connection, so the log and its triggers last while db
        // stays open.
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS changed_tables(name TEXT PRIMARY KEY)")
    }

    fun addObserver(tables: Set<String>, observer: (Set<String>) -> Unit) {
        // Triggers for newly observed tables exist only after the next load().
        observers += tables to observer
    }

    /** Prepares the tracker for a write: [load]. */
    fun sync() = load()

    /** Puts a trigger on each observed table that logs its writes. */
    fun load() {
        // Each table once, three triggers each: two observed tables give six triggers.
        for (table in observers.flatMap { it.first }.toSet()) for (op in listOf("INSERT", "UPDATE", "DELETE")) {
            // IF NOT EXISTS lets load run again for new observers without duplicating triggers.
            db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `changed_${table}_$op` AFTER $op ON `$table` " +
                "BEGIN INSERT OR IGNORE INTO changed_tables VALUES('$table'); END")
        }
    }

    fun launchRefresh(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }

    /** Empties the log and tells each observer of a logged table. */
    fun refresh() {
        val changed = HashSet<String>()
        db.rawQuery("SELECT name FROM changed_tables", null).use { while (it.moveToNext()) changed += it.getString(0) }
        // Nothing logged: nothing is deleted and no observer is told.
        if (changed.isEmpty()) return
        // Cleared before the observers run, so writes they make are logged for the next refresh.
        db.execSQL("DELETE FROM changed_tables")
        // Each observer gets only its own changed tables: observing {a, b} with only a changed
        // gives {a}.
        for ((tables, observer) in observers) (tables intersect changed).let { if (it.isNotEmpty()) observer(it) }
    }
}
