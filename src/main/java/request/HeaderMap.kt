package request

// Header names to values.
class HeaderMap : LinkedHashMap<String, String>()
