package adcache

// Loaded ads by request id.
class AdRegistry {
    val ads: MutableMap<String, Any> = HashMap()
}
