package app.viewmodel

import java.util.Calendar
import java.util.Date

/**
 * Whether both fall on the same calendar day, in this device's time zone.
 */
fun Date.isEqual(other: Date): Boolean {
    val day = Calendar.getInstance().apply { time = this@isEqual }
    val otherDay = Calendar.getInstance().apply { time = other }
    // YEAR and DAY_OF_YEAR together pick one day; DAY_OF_YEAR alone would match the same date in
    // different years.
    return day.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR) &&
        day.get(Calendar.DAY_OF_YEAR) == otherDay.get(Calendar.DAY_OF_YEAR)
}
