/*
 * Checks SqlQuery's joining, printing and filtering, and SchemaCallback's flags, name and
 * database-file deletion. It runs under Robolectric so that Android logging is captured by
 * ShadowLog. SchemaCallback is abstract, so callback() supplies empty lifecycle overrides.
 */
package app.sqlite

import database.Database
import matcher.MatchInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SqliteTest {
    @Test
    fun queryJoinsFiltersAndPrints() {
        val q = SqlQuery(",", 2)
        assertEquals(",", q.getSql())
        val sb = StringBuilder()
        // The query's sql is the separator, and each element's string form is written, so a
        // StringBuilder joins just as strings and numbers do.
        q.joinTo(sb, listOf<Any?>("a", 1, StringBuilder("b")).iterator())
        assertEquals("a,1,b", sb.toString())
        assertEquals("<,>", q.toString())
        // A null sql prints as <null>, with no angle brackets around the text.
        assertEquals("<null>", SqlQuery(null, 2, true).toString())
        val info = MatchInfo(0b11011)
        assertFalse(q.filter("x,y", 1, 2, info))
        assertEquals(7, info.flags)
        assertTrue(q.filter("x,y", 0, 1, info))
        assertEquals(7, info.flags)
        // A null element makes joinTo throw NullPointerException instead of writing "null".
        assertThrows(NullPointerException::class.java) { q.joinTo(StringBuilder(), listOf("a", null).iterator()) }
    }

    private fun callback(flags: Int, kind: Int) = object : SchemaCallback(flags, kind) {
        override fun onCreate(db: Database) {}
        override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {}
        override fun onOpen(db: Database) {}
        override fun onDowngrade(db: Database, oldVersion: Int, newVersion: Int) {}
    }

    @Test
    fun callbackFlagsAndFourCharacterName() {
        // toString reads the flags as four characters, highest byte first, so 0x41424344 gives
        // ABCD.
        val cb = callback(0x41424344, 1)
        assertEquals("ABCD", cb.toString())
        // hasFlag(0) is true for any flags. 0x84 needs bit 0x80 as well as 0x04 (already set in
        // 0x44), so it is false until addFlag sets 0x80.
        assertTrue(cb.hasFlag(0))
        assertFalse(cb.hasFlag(0x84))
        cb.addFlag(0x80)
        assertTrue(cb.hasFlag(0x84))
    }

    @Test
    fun deleteDatabaseFileSkipsMemoryAndBlankNames() {
        // The in-memory name, here with a capital M, and a whitespace-only name are both skipped
        // without any SupportSQLite log. A real file is deleted with exactly one log line.
        SchemaCallback.deleteDatabaseFile(":Memory:")
        SchemaCallback.deleteDatabaseFile(" \t ")
        assertTrue(ShadowLog.getLogsForTag("SupportSQLite").isEmpty())
        val file = File.createTempFile("app", ".db")
        SchemaCallback.deleteDatabaseFile(file.path)
        assertFalse(file.exists())
        assertEquals(1, ShadowLog.getLogsForTag("SupportSQLite").size)
    }
}
