package sqliteframework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

import app.sqlite.OpenHelper
import app.sqlite.SchemaCallback

import database.Database

import java.io.File

/**
 * An [OpenHelper] on the platform's SQLiteOpenHelper. The callback's flags are the schema version
 * (at least 1); a null name opens an in-memory database.
 */
class FrameworkOpenHelper(
    private val context: Context,
    name: String?,
    private val callback: SchemaCallback,
    useNoBackupDirectory: Boolean,
    private val allowDataLossOnRecovery: Boolean,
) : OpenHelper {
    private val path: String? =
        if (name != null && useNoBackupDirectory) File(context.noBackupFilesDir, name).absolutePath else name

    private var wrapped: FrameworkDatabase? = null

    private val helper by lazy {
        object : SQLiteOpenHelper(context, path, null, callback.flags, { onCorruption(it) }) {
            override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrap(db))
            override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onUpgrade(wrap(db), oldVersion, newVersion)
            override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onDowngrade(wrap(db), oldVersion, newVersion)
            override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
        }
    }

    override val writableDatabase: Database
        get() = try {
            wrap(helper.writableDatabase)
        } catch (e: SQLiteException) {
            // With data loss allowed, a database that cannot be opened is deleted and made anew once.
            if (!allowDataLossOnRecovery || path == null) throw e
            SchemaCallback.deleteDatabaseFile(path)
            wrap(helper.writableDatabase)
        }

    override fun close() {
        helper.close()
        wrapped = null
    }

    private fun wrap(db: SQLiteDatabase): FrameworkDatabase =
        wrapped?.takeIf { it.delegate === db } ?: FrameworkDatabase(db).also { wrapped = it }

    // A corrupt database loses its file, and those of its attached databases while it is open.
    private fun onCorruption(db: SQLiteDatabase) {
        val paths = if (db.isOpen) runCatching { db.attachedDbs.map { it.second } }.getOrNull() else null
        runCatching { db.close() }
        (paths ?: listOf(db.path)).forEach { SchemaCallback.deleteDatabaseFile(it) }
    }
}
