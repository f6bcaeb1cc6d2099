package lists

/** An immutable list over a fixed array. */
class SimpleList private constructor(private val items: Array<out Any?>) : AbstractList<Any?>() {
    override val size: Int
        get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField
        val EMPTY = SimpleList(emptyArray())
    }
}
