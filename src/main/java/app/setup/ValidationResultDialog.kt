/*
 * Overlays the host activity with a full-screen white panel that shows a spinner while the
 * inspector's checkServices runs. It then hides the spinner and adds a Close button and a list of
 * results. The result trees are flattened depth-first into labelled rows for
 * ValidationResultAdapter, so children follow their parent, indented two spaces per level. show
 * adds views to the activity directly, so Android requires it to run on the main thread.
 */
package app.setup

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import kotlinx.coroutines.delay

class ValidationResultDialog(
    private val sdkInspector: FirebaseSetupChecker
) {
    suspend fun show() {
        // Without a Context nothing is shown and checkServices is never run.
        val context = sdkInspector.context as? Context ?: run {
            Log.d("SdkInspector", "SdkInspector: No Android context available")
            return
        }

        val rootLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // add loading view
        val loading = ProgressBar(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            isIndeterminate = true
        }

        rootLayout.addView(loading)

       // addContentView layers rootLayout above the activity's existing content, where it stays
       // until Close removes it.
       sdkInspector.activity.addContentView(
            rootLayout,
            rootLayout.layoutParams
        )

        // Pauses 100 ms between adding the spinner and running checkServices, so the spinner can be
        // drawn first on a main dispatcher.
        delay(100)

        // checkServices runs inside this coroutine, and the spinner stays visible until it
        // returns.
        val results= sdkInspector.checkServices()

        val listView = ListView(context).apply {
            // Height 0 with weight 1 lets the list take all the space left below the Close button.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        }

        val items =  ArrayList<Pair<String, LibRequiredDataValidateResult>>()
        // Each top-level result starts at depth 0.
        results.forEach { flattenDeps(items, it, 0) }
        listView.adapter = ValidationResultAdapter(context, items)

        val closeButton = Button(context).apply {
            text = "Close"
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.GREEN)
            textSize = 18f

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.END
                setMargins(0, 30, 30, 0)
            }

            setOnClickListener {
                // The children are removed and rootLayout leaves the activity, uncovering its content.
                rootLayout.removeAllViews()
                (rootLayout.parent as ViewGroup).removeView(rootLayout)
            }
        }

        // Close is added before the list so it sits above it. The spinner stays in rootLayout but
        // is hidden with GONE.
        rootLayout.addView(closeButton)
        rootLayout.addView(listView)

        loading.visibility = View.GONE
    }


    companion object {
        private fun flattenDeps(
            list: ArrayList<Pair<String, LibRequiredDataValidateResult>>,
            dep: LibRequiredDataValidateResult,
            depth: Int
        ) {
            // For example, root A with child B whose own child is C gives the rows "A", "  B" and
            // "    C", in that order.
            val indent = " ".repeat(depth * 2)
            list.add(Pair(indent + dep.name, dep))
            for (child in dep.deps) {
                flattenDeps(list, child, depth + 1)
            }
        }
    }
}
