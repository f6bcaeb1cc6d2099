/*
 * A marker interface with no methods of its own.
 */
package viewcompat

interface ItemCallback
