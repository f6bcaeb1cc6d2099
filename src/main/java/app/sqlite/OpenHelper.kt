package app.sqlite

import database.Database

/** Opens a database on first use, running its schema callback. */
interface OpenHelper {
    val writableDatabase: Database

    fun close()
}
