/*
 * Pairs a name with nullable arrays of untyped fields and ClassMethodRequireData.
 */
package app.setup

data class ClassRequireData(
    val name: String,
    val fields: Array<Any>?,
    val methods: Array<ClassMethodRequireData>?,
)
