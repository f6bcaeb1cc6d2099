/*
 * Describes a library recursively: class names, class data, nested deps.
 */
package app.setup

data class LibRequiredData(
    val name: String,
    val classesName: Array<String>?,
    val classesNameXOR: Array<String>?,
    val classes: Array<ClassRequireData>?,
    val deps: Array<LibRequiredData>?,
)
