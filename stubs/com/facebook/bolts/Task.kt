// Stand-in for the Facebook SDK's bolts Task.
package com.facebook.bolts

class Task<TResult> {
    companion object {
        fun g(source: TaskCompletionSource<*>) {
            android.util.Log.d("Task", "g")
        }
    }
}
