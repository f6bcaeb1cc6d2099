package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryReflection {
    // A proxy of the boundary interface that hands every call to the handler; null for a null handler.
    @JvmStatic
    fun <T> createProxy(clazz: Class<T>, handler: InvocationHandler?): T? {
        if (handler == null) return null
        return clazz.cast(Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz), handler))
    }
}
