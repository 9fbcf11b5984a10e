/*
 * Represents an async operation's state: three data-free markers, Success with its value, or
 * Failure with the thrown exception.
 */
package format

sealed class AsyncResult<out T> {
    object Empty : AsyncResult<Nothing>()
    object Loading : AsyncResult<Nothing>()
    object Initial : AsyncResult<Nothing>()

    data class Success<out T>(val data: T) : AsyncResult<T>()
    data class Failure(val exception: Throwable) : AsyncResult<Nothing>()
}
