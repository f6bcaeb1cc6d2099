package layout

import java.lang.reflect.Method

// A listener registration; `dispose` removes the same proxy that was added.
class WindowLayoutRegistration(private val method: Method, private val receiver: Any, private val proxy: Any) {
    fun dispose() {
        method.invoke(receiver, proxy)
    }
}
