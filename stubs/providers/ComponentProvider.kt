// Stand-in for the component provider that the injection/ files hand on and the first commit
// doesn't hold.
package providers

fun interface ComponentProvider<T> {
    fun get(): T
}
