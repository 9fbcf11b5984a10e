/*
 * State-update function that ignores its input and yields a Failure holding an OutOfCoinsException
 * built from the user's totalCoins and the coins amount.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.viewmodels.OutOfCoinsException
import format.AsyncResult

class OutOfCoinsErrorLambda(val coins: Long, val user: User) : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    override fun invoke(input: AsyncResult<Any?>): AsyncResult<Any?> =
        AsyncResult.Failure(OutOfCoinsException(user.totalCoins, coins))
}
