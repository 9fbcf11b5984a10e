/*
 * Two stateless outcomes, success or failure, with no attached data.
 */
package paging

sealed class Result {
    object Success : Result()
    object Failure : Result()
}
