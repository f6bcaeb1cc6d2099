package matcher

/** Told of each match found in a text. */
interface MatchCallback {
    /** Returns whether processing continues after the match at start until end. */
    fun filter(source: CharSequence?, start: Int, end: Int, info: MatchInfo?): Boolean

    fun unwrap(): Any?
}
