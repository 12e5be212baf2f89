/*
 * Tests, under Robolectric, how suspend actions use a SQLite connection, when the invalidation
 * tracker tells its observer about table t, and how a collection run carries one context through
 * its stages. Each test gets a new database file holding an empty table t, a Database over it, and
 * an observer on t that appends each set of changed table names to heard. Tests check transaction
 * locking by asking a second connection to the same file whether it could start writing.
 */
package unnamed

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Database transactions, the invalidation tracker's blocks and the collection run. */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    /**
     * The empty temp file is deleted at once so that SQLite creates the database at that path
     * itself, and the path is deleted again when the JVM exits.
     */
    private val file = File.createTempFile("txdb", ".db").apply { delete(); deleteOnExit() }
    private val sqlite = SQLiteDatabase.openOrCreateDatabase(file, null).apply { execSQL("CREATE TABLE t(x)") }
    private val db = Database(sqlite, TaskScope(Dispatchers.Unconfined), false)
    private val scope = ActionScope<Any?>(sqlite)
    private val heard = ArrayList<Set<String>>()

    init {
        // Every refresh that reaches the observer appends one set of table names, so the size of
        // heard counts refreshes.
        db.tracker().addObserver(setOf("t")) { heard += it }
    }

    @After
    fun close() = sqlite.close()

    /**
     * Counts the rows of t as a Long, which is why the row assertions compare with 1L.
     */
    private fun rows() = DatabaseUtils.queryNumEntries(sqlite, "t")

    /**
     * Builds the suspend action from the two flags, runs it against scope inside runBlocking, and
     * returns whatever body returned.
     */
    private fun action(inTransaction: Boolean, deferred: Boolean, body: (SQLiteDatabase) -> Any?) =
        runBlocking { scopedSuspendAction<Any?>({ body(it as SQLiteDatabase) }, db, inTransaction, deferred)(scope) }

    private fun insert(it: SQLiteDatabase) = it.execSQL("INSERT INTO t VALUES(1)")

    // Whether another connection could begin writing now.
    private fun othersMayWrite(): Boolean {
        val other = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE)
        other.rawQuery("PRAGMA busy_timeout = 0", null).use { it.moveToFirst() }
        return try {
            // beginTransactionNonExclusive needs the write lock, so it throws while another
            // connection holds that lock, and the catch turns that into false.
            other.beginTransactionNonExclusive()
            other.endTransaction()
            true
        } catch (e: Exception) {
            false
        } finally {
            other.close()
        }
    }

    @Test
    fun actionRunsOnTheConnectionOrInATransaction() {
        assertSame(sqlite, action(false, false) { it })
        // After the insert, the non-deferred transaction holds the write lock, so the other
        // connection is refused. The commit then leaves one row.
        assertEquals(false, action(true, false) { insert(it); othersMayWrite() })
        assertEquals(1L, rows())
        // DEFERRED takes no lock until it writes (and Android 15 begins it read-only).
        assertEquals(true, action(true, true) { othersMayWrite() })
        // error() throws IllegalStateException, which escapes the action. The count staying at 1
        // shows that the failed insert was rolled back.
        assertThrows(IllegalStateException::class.java) { action(true, false) { insert(it); error("fails") } }
        assertEquals(1L, rows())
    }

    @Test
    fun onlyTheOutermostWritingTransactionRefreshes() {
        // A writing action is nested in another one, and heard gets a single set, so only the
        // outer commit refreshes.
        action(true, false) { insert(it); action(true, false, ::insert) }
        assertEquals(listOf(setOf("t")), heard)
        insert(sqlite) // logged by the trigger the first action put on t, but only a writing one refreshes
        // This deferred transaction only reads, so no refresh follows, even though the direct
        // insert is waiting in the log.
        action(true, true) { it.rawQuery("SELECT * FROM t", null).close() }
        assertEquals(1, heard.size)
    }

    @Test
    fun blocksRunTheLoaderAndTheRefresher() = runBlocking {
        // The load block runs first. The plain insert after it reaches no observer until the
        // refresh block runs.
        db.tracker().loadBlock()(this)
        insert(sqlite)
        assertTrue(heard.isEmpty())
        db.tracker().refreshBlock()(this)
        assertEquals(listOf(setOf("t")), heard)
    }

    @Test
    fun collectionRunsItsStagesInOrder() = runBlocking {
        val seen = ArrayList<RunContext>()
        // The first stage records the context and logs one event. The second stage only records
        // the context.
        val config = RunConfig(listOf({ c -> seen += c; c.events.entries += "logged" }, { c -> seen += c }))
        val session = object : RunSession {
            override suspend fun runStage1(settings: Boolean) = RunSession.Stage1("P-42")
            override fun getStatsNow() = RunSession.Stats { 7 }
        }
        // runCollection returns a function, and calling it performs the run.
        val result = runCollection(session, config)()
        assertEquals(2, seen.size)
        // Both stages received the same RunContext object.
        assertSame(seen[0], seen[1])
        assertTrue(seen[0].progress.finished)
        // After the run the config no longer holds its stages.
        assertEquals(null, config.stages)
        // eventCount is 1 from the single logged event, daysActive is the 7 from the stats, and
        // shareRef comes from stage one.
        assertEquals(listOf(1, 7, "P-42"), listOf(result.eventCount, result.daysActive, result.shareRef))
    }
}
