package app.sqlite

/** A SQL query that binds its own arguments to a statement. */
interface Query {
    fun getSql(): String?

    fun bindTo(statement: Statement)
}
