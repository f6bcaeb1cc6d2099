package collect

/** Starts frozen lists. */
object ListFactory {
    @JvmStatic
    fun newBuilder(): FrozenList.Builder = FrozenList.builder()
}
