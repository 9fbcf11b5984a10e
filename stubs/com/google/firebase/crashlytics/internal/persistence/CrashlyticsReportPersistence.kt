// Stand-in for Crashlytics' report store (Crashlytics isn't served) that crashreport/ReportComparator
// names: only the order of report files it calls.
package com.google.firebase.crashlytics.internal.persistence

import java.io.File

object CrashlyticsReportPersistence {
    /** Report files by name, the latest first. */
    @JvmStatic
    fun e(first: File, second: File): Int = second.name.compareTo(first.name)
}
