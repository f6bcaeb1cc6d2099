/*
 * An empty interface with no methods to implement.
 */
package events

interface CacheListener
