package app.viewmodel

import app.repository.RequestIncreaseSuccessListener
import app.repository.ResumeOnCancelListener
import app.repository.ResumeOnFailureListener
import app.repository.UserRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

class IncreaseCoinsBlock(private val viewModel: BuyCoinsViewModel, private val sku : String) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until a Firestore listener or an early check resumes the continuation; the Long
     * result is discarded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Adds coins for a purchased product to the current user's Firestore document and suspends
        // until the write finishes. The product id selects a fixed coin amount, totalCoins is
        // incremented atomically with FieldValue.increment, and the listener classes resume the
        // caller on success, failure or cancellation. A blank user id fails at once.
        suspendCancellableCoroutine<Long> { cont ->
            val repository = viewModel.userRepository

            //current user not found
            if (UserRepository.getCurrentUserUid(repository).isBlank()) {
                cont.resumeWithException(IllegalStateException("Current user id is empty"))
                // Resuming does not end the lambda, so this return stops the write from being
                // started.
                return@suspendCancellableCoroutine
            }

            // Unknown ids map to 0, so "5_000_coins", for example, still runs an update that adds
            // nothing and still writes history.
            val amount = when(sku) {
                "3_000_coins"-> 3000L
                "20_000_coins"-> 20000L
                "50_000_coins"->50000L
                "300_000_coins" -> 300000L
                "1_000_000_coins" -> 1000000L
                else -> 0L
            }


            //negative amount
            if (amount < 0) {
                cont.resumeWithException(IllegalStateException("Increase coins is failed! Amount is negative number"))
                return@suspendCancellableCoroutine
            }

            // An empty id only touches totalCoins. Any other id also sets buy_coin_history to a
            // one-entry map of that id to the device's current time.
            val task: Task<Void> = if (sku.isEmpty()){
                val spending = FieldValue.increment(amount)
                repository.localStore.document(UserRepository.getCurrentUserUid(repository)).update(
                    "totalCoins",
                    spending
                )
            }else{
                val spending = FieldValue.increment(amount)
                val productHistory = hashMapOf(
                    Pair(sku, Timestamp.now())
                )
                repository.localStore.document(UserRepository.getCurrentUserUid(repository)).update(
                    "totalCoins",
                    spending,
                    "buy_coin_history",
                    productHistory
                )
            }
            // A task completes only once, as success, failure or cancellation, so only one of
            // these listeners resumes cont.
            task
                .addOnSuccessListener(
                    RequestIncreaseSuccessListener(repository, cont, amount)

                )
                .addOnFailureListener(
                    ResumeOnFailureListener(
                        cont
                    )
                )
                .addOnCanceledListener(
                    ResumeOnCancelListener(
                        cont
                    )
                )

        }
    }
}
