/*
 * Checks at runtime, through reflection, that an app's Firebase setup and a list of required
 * libraries are present. checkServices first compares the project ID in the default FirebaseApp
 * options with one fetched by GcpProjectIdFetcher. It then parses a JSON array from
 * RequiredDataFetcher into LibRequiredData items once, caches them and checks each item
 * recursively through checkItem. Items pass when named classes load, static fields hold set values
 * and static methods return acceptable results. Inside the checks, exceptions become a false
 * result instead of propagating.
 */
package app.setup

import android.app.Activity
import android.content.Context
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONArray
import parsing.LibRequiredDataParser

class FirebaseSetupChecker(val activity: Activity) {
    /**
     * Reflected methods that take a Context receive this application context, not the activity.
     */
    val context: Context = activity.applicationContext
    /**
     * Stays null until a fetch yields a parseable array, so a null fetch result makes the next
     * checkServices call fetch again.
     */
    private var cachedItems: ArrayList<LibRequiredData>? = null

    /**
     * isValid is assigned only after both IDs are obtained, so an exception, such as having no
     * default app, leaves the constructed value in place.
     */
    suspend fun checkGoogleService(): LibRequiredDataValidateResult {
        val result = LibRequiredDataValidateResult("Firebase Google Service", ArrayList())
        try {
            // Get the default Firebase instance
            val firebaseApp =
                FirebaseApp::class.java.getDeclaredMethod("getInstance").invoke(null)

            // Get and verify FirebaseOptions
            val options = firebaseApp.javaClass.getDeclaredMethod("getOptions").invoke(firebaseApp)
            val jsonProjectID = options.javaClass.getDeclaredMethod("getProjectId").invoke(options) as String
            Logger.log("GetFirebaseOptions projectId: $jsonProjectID")
            val googleProjectID = withContext(Dispatchers.IO) {
                GcpProjectIdFetcher(context).fetch()
            }

            // A null fetched ID never equals the cast, non-null project ID, so it gives false.
            result.isValid = googleProjectID == jsonProjectID
        } catch (e: Exception) {
            Logger.log("GetFirebaseOptions err: ${e.message}")
        }
        return result
    }

    suspend fun checkServices(): List<LibRequiredDataValidateResult> {
        val results = ArrayList<LibRequiredDataValidateResult>()
        // The Firebase result always comes first, followed by one entry per cached item in parse
        // order.
        results.add(checkGoogleService())
        if (cachedItems == null) {
            val rString = withContext(Dispatchers.IO) {
                RequiredDataFetcher().fetch()
            }
            // A non-null but malformed string makes JSONArray throw outside any try, so that
            // exception reaches the caller.
            val jsonArray = if (rString != null) JSONArray(rString) else null
            if (jsonArray != null) {
                val length = jsonArray.length()
                val arr = ArrayList<LibRequiredData>()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    arr.add(LibRequiredDataParser.parse(jsonObject))
                }
                // The cache is set only after every element has parsed, so a failure partway
                // through caches nothing.
                cachedItems = arr
            }
        }

        cachedItems?.forEach { item ->
            results.add(checkItem(item))
        }

        return results
    }

    private fun checkItem(item: LibRequiredData): LibRequiredDataValidateResult {
        val result = LibRequiredDataValidateResult(item.name, ArrayList())

        // classes take precedence over classesName, and an item with neither keeps its default
        // isValid. With classesNameXOR, the item is valid only when exactly one group fully loads:
        // first present and second missing gives true, but both present gives false.
        if (item.classes != null && item.classes.isNotEmpty()) {
            result.isValid = checkClasses(item.classes)
        } else if (item.classesName != null && item.classesName.isNotEmpty()) {
            result.isValid = if (item.classesNameXOR != null && item.classesNameXOR.isNotEmpty()) {
                classesExist(item.classesName) xor classesExist(item.classesNameXOR)
            } else {
                classesExist(item.classesName)
            }
        }

        // Dependencies use the same rules and nest under the parent result whether or not the
        // parent passed.
        item.deps?.forEach { dep ->
            result.deps.add(checkItem(dep))
        }

        return result
    }

    private fun checkClasses(classes: Array<ClassRequireData>): Boolean {
        // Stops at the first failing class, so later classes are not loaded or invoked.
        classes.forEach {
            if (!checkClass(it))
                return false
        }
        return true
    }

    private fun checkClass(clazz: ClassRequireData): Boolean {
        val clsName= clazz.name
        val fields = clazz.fields
        val methods = clazz.methods
        // get loaded class
        try {
            Logger.log("IsClassesExistedFields: $clsName, ${fields?.joinToString()}")
            val cls = Class.forName(clsName)
            // check fields if exists
            if (fields != null) {
                for (field in fields) {
                    // An entry is either a bare field name or a map with a name and an optional
                    // type; a map without a String name makes the cast throw, which the catch
                    // turns into false.
                    val (fieldName, fieldType) = when (field) {
                        is String -> Pair(field, null)
                        else -> {
                            val map = field as? Map<*, *>
                            val name = map?.get("name") as String
                            val type = map?.get("type")
                            Pair(name, type as? String)
                        }
                    }
                    val f = cls.getDeclaredField(fieldName)
                    f.isAccessible = true
                    // A null receiver reads a static field, so an instance field makes get throw
                    // and the check fails.
                    val value = f.get(null)
                    Logger.log("Field: $fieldName, Type: $fieldType, Value: $value")
                    // bool needs exactly true, int fails only on a value equal to 0, and string
                    // needs a non-empty value; any other type string falls through to the non-null
                    // test.
                    if (fieldType !== null) {
                        if (fieldType == "bool") {
                            if (value != true)
                                return false
                            continue
                        } else if (fieldType == "int") {
                            if (value == 0)
                                return false
                            continue
                        } else if (fieldType == "string") {
                            // A non-String value makes this cast throw, failing the check.
                            val strValue = value as String?
                            if (strValue == null || strValue.isEmpty())
                                return false
                            continue
                        }
                    }
                    // untyped or unknown type: the field only has to be set
                    if (value == null) {
                        return false
                    }
                }
            }

            if (methods != null) {
                // test func if exists
                for (method in methods) {
                    val mtdName = method.name
                    val requireContext = method.requireContext
                    val isReturnBool= method.isBool
                    Logger.log("IsClassesExistedMethods cls: $clsName, $mtdName, $requireContext, $isReturnBool")
                    // Only two signatures match: no parameters, or exactly one Context parameter.
                    val paramTypes = if (requireContext) arrayOf<Class<*>>(Context::class.java) else emptyArray<Class<*>>()
                    val mtd = cls.getDeclaredMethod(mtdName, *paramTypes)
                    mtd.setAccessible(true)
                    Logger.log("IsClassesExistedMethods method: $clsName, $mtdName, $requireContext, $isReturnBool")
                    val paramVals = if (requireContext) arrayOf<Any?>(context) else emptyArray<Any?>()
                    Logger.log("IsClassesExistedMethods args: $clsName, $mtdName, $requireContext, $isReturnBool")
                    // Invoked with a null receiver, so the method must be static; with isBool the
                    // result must be exactly true, otherwise any non-null return passes.
                    val result = mtd.invoke(null, *paramVals)
                    Logger.log("IsClassesExistedMethods result: $clsName, $mtdName, $requireContext, $isReturnBool , $result")
                    val r = if (isReturnBool) result == true else result != null
                    Logger.log("IsClassesExistedMethods Method Result: $r")
                    if(!r)
                        return false
                }
            }
        } catch (ex: Exception) {
            // A missing class, field or method, or an exception thrown by an invoked method, ends
            // here as a failed check.
            Logger.log("IsClassesExistedMethods err: ${ex.message}")
            return false
        }
        return true
    }



    companion object {
        @Volatile
        private var instance: FirebaseSetupChecker? = null
        private val lock = Any()

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * the lock stops two threads both creating one. After creation, the activity passed to
         * later calls is ignored.
         */
        fun getInstance(activity: Activity): FirebaseSetupChecker =
            instance ?: synchronized(lock) {
                instance ?: FirebaseSetupChecker(activity).also { instance = it }
            }

        // Function to check if all classes exist in the loaded apk
        private fun classesExist(classes: Array<out String?>): Boolean {
            // An empty array returns true, while a null entry makes the non-null assertion throw
            // and counts as a missing class.
            for (cls in classes) {
                // Check if class is loaded
                try {
                    Class.forName(cls!!)
                } catch (e: Exception) {
                    return false
                }
            }
            return true
        }
    }
}
