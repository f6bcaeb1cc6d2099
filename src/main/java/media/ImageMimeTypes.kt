package media

object ImageMimeTypes {
    // True when the top-level type is "image".
    fun isImage(mimeType: String?): Boolean = mimeType?.substringBefore('/', "") == "image"
}
