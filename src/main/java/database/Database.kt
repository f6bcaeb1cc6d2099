package database

/** An open database handed to the schema callbacks. */
interface Database
