/*
 * Holds a pool's maximum size, fixed when the pool is built.
 */
package pool

class ObjectPool(val maxSize: Int)
