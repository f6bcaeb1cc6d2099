package app.sqlite

/** Makes an open helper for a configuration. */
fun interface OpenHelperFactory {
    fun create(config: OpenHelperConfig): OpenHelper
}
