/*
 * A marker interface that declares no methods.
 */
package scroll

interface ScrollListener
