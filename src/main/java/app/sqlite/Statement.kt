package app.sqlite

/** A compiled statement that query arguments are bound to. */
interface Statement
