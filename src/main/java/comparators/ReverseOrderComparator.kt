/*
 * Sorts comparables descending by swapping the compareTo arguments.
 */
package comparators

import java.util.Comparator

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    /**
     * Reversing gives back NaturalOrderComparator, so the two objects pair up.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
