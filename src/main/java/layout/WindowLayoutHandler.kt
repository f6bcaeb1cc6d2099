package layout

import consumer.WindowConsumer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import reflectutil.ClassHolder

// Handler of a `Consumer` proxy: `accept` passes the value, cast to the expected class, to the consumer.
class WindowLayoutHandler(private val clazz: ClassHolder, private val consumer: WindowConsumer) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
        method.name == "accept" && args?.size == 1 -> consumer.accept(clazz.cast(args[0]))
        method.name == "equals" && args?.size == 1 -> proxy === args[0]
        method.name == "hashCode" && args.isNullOrEmpty() -> System.identityHashCode(consumer)
        method.name == "toString" && args.isNullOrEmpty() -> consumer.toString()
        else -> throw UnsupportedOperationException("Unexpected method call: $method")
    }
}
