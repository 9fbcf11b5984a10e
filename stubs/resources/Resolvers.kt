// Stand-ins for the theme helpers that oblanex/ComponentFactory names and the first commit doesn't
// hold.
package resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.TypedValue

object AttributeResolver {
    /** The resource the theme gives attr, or an error naming who asked for it. */
    @JvmStatic
    fun resolveOrThrow(context: Context, attr: Int, owner: String?): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) {
            throw IllegalArgumentException("${context.resources.getResourceName(attr)} must be set in the theme to use $owner")
        }
        return value.resourceId
    }
}

object ColorResolver {
    /** The colours at index of array, from a colour list or a plain colour. */
    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? =
        array.getColorStateList(index) ?: if (array.hasValue(index)) ColorStateList.valueOf(array.getColor(index, 0)) else null
}
