/*
 * Holds two optional header maps, both null until a caller sets them.
 */
package request

class RequestBuilder {
    var headers: HeaderMap? = null
    var cacheControl: HeaderMap? = null
}
