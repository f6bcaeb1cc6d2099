/*
 * Holds one integer kind, fixed at construction.
 */
package scroll

class ListenerSet(val kind: Int)
