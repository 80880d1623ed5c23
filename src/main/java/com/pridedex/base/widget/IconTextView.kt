package com.pridedex.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text with an icon drawn beside it (a compound drawable set in the layout); iconText is the
 * label next to the icon.
 */
class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Another name for text: both read and write the same shown value.
     */
    var iconText: CharSequence?
        get() = text
        set(value) {
            text = value
        }
}
