package lists

object ListUtils {
    /** The last element; NoSuchElementException when the list is empty. */
    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}
