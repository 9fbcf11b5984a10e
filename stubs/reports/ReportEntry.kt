// Stand-in for the crash report entry that crashreport/ReportComparator sorts and the first commit
// doesn't hold: a report file and its sort key.
package reports

import java.io.File

class ReportEntry(@JvmField val file: File, @JvmField val sortKey: Long)
