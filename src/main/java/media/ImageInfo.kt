package media

// A sample format as an image decoder sees it.
class ImageInfo(val mimeType: String?)
