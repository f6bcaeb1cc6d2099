/*
 * Shows each label and result pair as one TextView row, colored green when the result's isValid is
 * true and red otherwise. The label is used as given, so any leading spaces in it appear as
 * indentation.
 */
package app.setup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ValidationResultAdapter (
    private val context: Context,
    list: ArrayList<Pair<String, LibRequiredDataValidateResult>>
) : ArrayAdapter<Pair<String, LibRequiredDataValidateResult>>(
    context,
    android.R.layout.simple_list_item_1,
    list
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView only when it is a TextView. New rows get an 80 px height, 18 sp text
        // and 20 px padding on each side.
        val view = (convertView as? TextView) ?: TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                80
            )
            gravity = Gravity.CENTER_VERTICAL
            textSize = 18f
            setPadding(20, 0, 20, 0)
        }

        val item = getItem(position)!!

        view.text = item.first
        view.setTextColor(if (item.second.isValid) Color.GREEN else Color.RED)

        return view
    }
}
