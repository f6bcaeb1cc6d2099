/*
 * Plain value holder: a name and Boolean flags requireContext, isBool.
 */
package app.setup

data class ClassMethodRequireData(
    val name: String,
    val requireContext: Boolean,
    val isBool: Boolean
)
