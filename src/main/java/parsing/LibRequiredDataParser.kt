/*
 * Builds a LibRequiredData tree from JSON. The top-level parse reads the name and two string
 * arrays, hands each classes entry to parseClass, and calls itself for each deps entry, so a
 * dependency has the same shape as the root.
 */
package parsing

import app.setup.ClassMethodRequireData
import app.setup.ClassRequireData
import app.setup.LibRequiredData
import org.json.JSONArray
import org.json.JSONObject

// JSON keys are the data classes' property names; a missing key gives null.
object LibRequiredDataParser {
    fun parse(json: JSONObject): LibRequiredData = LibRequiredData(
        json.getString("name"),
        json.array("classesName") { a, i -> a.getString(i) },
        json.array("classesNameXOR") { a, i -> a.getString(i) },
        json.array("classes") { a, i -> parseClass(a.getJSONObject(i)) },
        json.array("deps") { a, i -> parse(a.getJSONObject(i)) },
    )

    private fun parseClass(json: JSONObject) = ClassRequireData(
        json.getString("name"),
        json.array<Any>("fields") { a, i ->
            val field = a.get(i)
            // An object entry becomes a map of its name and type, and a type that is not a string
            // becomes null. Any other entry keeps its string form.
            if (field is JSONObject) mapOf("name" to field.opt("name"), "type" to field.opt("type") as? String)
            else field.toString()
        },
        json.array("methods") { a, i ->
            val method = a.getJSONObject(i)
            // A missing flag reads as false, but a missing method name throws.
            ClassMethodRequireData(method.getString("name"), method.optBoolean("requireContext"), method.optBoolean("isBool"))
        },
    )

    /**
     * Elements are mapped by index in order; the reified T is what lets a typed Array be created.
     */
    private inline fun <reified T> JSONObject.array(key: String, item: (JSONArray, Int) -> T): Array<T>? =
        optJSONArray(key)?.let { a -> Array(a.length()) { item(a, it) } }
}
