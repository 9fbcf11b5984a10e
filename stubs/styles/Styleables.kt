// Stand-in for the styleable arrays that oblanex/ComponentFactory names and the first commit
// doesn't hold: Material's own.
package styles

object Styleables {
    @JvmField
    val MATERIAL_CALENDAR: IntArray = com.google.android.material.R.styleable.MaterialCalendar
}
