/*
 * Wraps one TextView as a read-only property.
 */
package textview

import android.widget.TextView

class TextViewHelper(val view: TextView)
