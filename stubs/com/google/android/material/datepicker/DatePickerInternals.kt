// Stand-ins for the date picker internals that oblanex/ComponentFactory names and Material doesn't
// expose under these names: the calendar type, and the style of a calendar item from its resource.
package com.google.android.material.datepicker

import android.content.Context

/** The calendar that materialCalendarStyle styles. */
open class f_2

object b_2 {
    /** The attributes of the style resource styleRes, read against Material's item style. */
    @JvmStatic
    fun a(context: Context, styleRes: Int): Any = context.obtainStyledAttributes(styleRes, com.google.android.material.R.styleable.MaterialCalendarItem)
}
