/*
 * Declares an empty interface that requires no methods from implementers.
 */
package action

interface ActionListener
