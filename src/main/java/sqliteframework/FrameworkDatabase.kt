package sqliteframework

import android.database.sqlite.SQLiteDatabase

import database.Database

/** A platform database as the schema callbacks see it. */
class FrameworkDatabase(@JvmField val delegate: SQLiteDatabase) : Database
