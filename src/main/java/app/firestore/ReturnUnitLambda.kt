/*
 * A no-op callback, passed to awaitClose when nothing needs releasing.
 */
package app.firestore

object ReturnUnitLambda : () -> Unit {
    override fun invoke() {
    }

}
