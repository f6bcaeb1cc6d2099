/*
 * Supplies a map of header names to values whenever asked.
 */
package request

interface HeaderProvider {
    fun headers(): HeaderMap
}
