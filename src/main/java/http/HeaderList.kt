package http

/** An immutable list of header pairs, given as alternating names and values. */
class HeaderList(namesAndValues: Array<String>) {
    private val namesAndValues = namesAndValues.copyOf()

    val size: Int
        get() = namesAndValues.size / 2

    fun name(index: Int): String = namesAndValues[index * 2]

    fun value(index: Int): String = namesAndValues[index * 2 + 1]
}
