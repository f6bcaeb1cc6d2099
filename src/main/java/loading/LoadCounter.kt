package loading

/** Counts outstanding loads; [listener] hears once the last one finished. */
class LoadCounter(var pendingCount: Int, val listener: Listener) {
    fun interface Listener {
        fun onAllDone()
    }
}
