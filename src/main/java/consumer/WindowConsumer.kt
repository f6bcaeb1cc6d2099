/*
 * Receives each value that WindowLayoutHandler passes on from a proxy's accept call.
 */
package consumer

interface WindowConsumer {
    fun accept(value: Any)
}
