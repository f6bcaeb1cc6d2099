package reflectutil

// The expected class of values passed through a reflective proxy.
class ClassHolder(val clazz: Class<*>) {
    fun cast(value: Any?): Any = clazz.cast(value)!!
}
