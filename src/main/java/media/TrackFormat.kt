package media

/** The format of one track: its sample MIME type and RFC 6381 codecs string. */
class TrackFormat(val mimeType: String?, val codecs: String? = null)
