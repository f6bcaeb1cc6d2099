/*
 * Base for database lifecycle callbacks: subclasses supply the create, upgrade, open and downgrade
 * steps, and onConfigure does nothing unless overridden. Each instance also carries a bit set in
 * flags, and a kind that toString reads, while the companion holds static helpers for files and
 * bytes.
 */
package app.sqlite

import android.database.sqlite.SQLiteDatabase
import android.util.Log

import database.Database

import java.io.File

/** Base class for database lifecycle callbacks that also carries a set of bit flags. */
abstract class SchemaCallback(@JvmField var flags: Int, @JvmField val kind: Int) {

    fun addFlag(flag: Int) {
        flags = flags or flag
    }

    /**
     * True only when every bit of flag is set: with flags 6, hasFlag(2) is true and hasFlag(3) is
     * false, and hasFlag(0) is always true.
     */
    fun hasFlag(flag: Int): Boolean = (flags and flag) == flag

    open fun onConfigure(db: Database) {}

     abstract fun onCreate(db: Database)

     abstract fun onUpgrade(
     db: Database,
     oldVersion: Int,
     newVersion: Int
    )

     abstract fun onOpen(db: Database)

     abstract fun onDowngrade(
     db: Database,
     oldVersion: Int,
     newVersion: Int
    )

    override fun toString(): String = when(kind) {
        1 -> fourCcToString(flags)
        else -> super.toString()
    }

    /**
     * Kind 2 makes toString use the default form.
     */
    constructor() : this(0, 2)

    companion object {
        @JvmStatic
        fun deleteDatabaseFile(fileName: String?) {
            // In-memory names, in any letter case, have no file to delete.
            if (!fileName.equals(":memory:", ignoreCase = true)) {
                // Characters at or below a space are skipped from both ends only to test whether
                // the name is blank; a blank name returns with nothing deleted, the untrimmed name
                // is what gets deleted, and a failed delete is logged instead of thrown.
                var start = 0
                var end = fileName!!.length - 1
                var startFound = false
                while (start <= end) {
                    val match = fileName[if (!startFound) start else end] <= ' '
                    if (!startFound) {
                        if (!match) startFound = true else start++
                    } else {
                        if (!match) break
                        end--
                    }
                }
                if (fileName.subSequence(start, end + 1).toString().length == 0) return
                Log.w("SupportSQLite", "deleting the database file: $fileName")
                try { SQLiteDatabase.deleteDatabase(File(fileName)) } catch (e: Exception) { Log.w("SupportSQLite", "delete failed: ", e) }
            }
        }

        @JvmStatic
        fun fourCcToString(i: Int): String {
            val array = CharArray(4)
            // Bytes go from most to least significant, so 0x41424344 yields "ABCD".
            array[0] = (i shr 24 and 255).toChar()
            array[1] = (i shr 16 and 255).toChar()
            array[2] = (i shr 8 and 255).toChar()
            array[3] = (i shr 0 and 255).toChar()
            return String(array)
        }

        @JvmStatic
        fun extractTopByte(i: Int): Int = (i shr 24) and 0xFF
    }
}
