package filter

import elements.Element

fun interface ElementFilter {
    /** Returns true if [element] passes the filter. */
    fun accepts(element: Element): Boolean
}
