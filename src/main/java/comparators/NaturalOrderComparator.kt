/*
 * Sorts comparables ascending through their own compareTo.
 */
package comparators

import java.util.Comparator

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Returns the shared descending object rather than wrapping this one.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
