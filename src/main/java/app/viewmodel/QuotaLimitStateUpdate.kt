/*
 * A state update that ignores the previous AsyncResult and always returns Failure carrying a new
 * QuotaLimitReachedException.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.repository.QuotaLimitReachedException
import format.AsyncResult

object QuotaLimitStateUpdate : (AsyncResult<*>) -> AsyncResult<Nothing> {
    override fun invoke(p1: AsyncResult<*>): AsyncResult<Nothing> {
        return AsyncResult.Failure(QuotaLimitReachedException())
    }
}
