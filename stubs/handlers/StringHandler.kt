// Stand-in for the text handler that app/ads/DispatchRunnable calls and the first commit doesn't
// hold.
package handlers

fun interface StringHandler {
    fun handle(text: String)
}
