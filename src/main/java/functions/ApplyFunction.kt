/*
 * A functional interface that maps one non-null value to another.
 */
package functions

fun interface ApplyFunction {
    fun apply(o: Any): Any
}
