package app.dispatch

/** Scores a decoder for a format; decoders are tried highest score first. */
fun interface CodecScoreProvider {
    fun matches(element: Any?): Int
}
