package app.sqlite

import android.content.Context

/** What an open helper needs; the factory checks it. */
class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: SchemaCallback?,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
)
