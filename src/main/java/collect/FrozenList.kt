/*
 * Builder collects items, nulls included, in order; build copies them into a new ArrayList, so
 * later adds to the builder leave lists already built unchanged. Because a builder is a Consumer,
 * forEach can feed it.
 */
package collect

import java.util.function.Consumer

/** An ordered list of values that cannot be changed once built. */
class FrozenList private constructor(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    class Builder : Consumer<Any?> {
        private val items = ArrayList<Any?>()

        fun add(item: Any?): Builder {
            items.add(item)
            return this
        }

        override fun accept(item: Any?) {
            add(item)
        }

        fun build(): FrozenList = FrozenList(ArrayList(items))
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
