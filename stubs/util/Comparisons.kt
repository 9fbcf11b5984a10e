// Stand-in for the comparison helper that crashreport/ReportComparator names and the first commit
// doesn't hold.
package util

object Comparisons {
    @JvmStatic
    fun compare(first: Long, second: Long): Int = first.compareTo(second)
}
