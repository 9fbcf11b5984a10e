/*
 * Runs inside a Firestore transaction to read the user document and either create it or refresh
 * its FCM token. The User it read or created is left in a shared holder. The caller reads that
 * holder only after the transaction succeeds, because Firestore may rerun apply and each run
 * overwrites it.
 */
package app.firestore

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Transaction
import com.meldavo.likes.sub4sub.models.User
import kotlin.jvm.internal.Ref

class CreateUserTransaction<TResult>(
        private val userHolder: Ref.ObjectRef<User>,
        private val dataSource: UserDataSource,
        private val userId: String,
        private val referralCode: String,
        private val fcmToken: String
) : Transaction.Function<Any> {
    @Throws(FirebaseFirestoreException::class)
    override fun apply(transaction: Transaction): Any? {
        // toObject yields null when the document does not exist, which selects the create branch.
        userHolder.element = transaction.get(dataSource.usersRef.document(userId)).toObject(User::class.java)

        return if (userHolder.element == null) {
            logging.Logger.debug("Create new user with userId : $userId")
            userHolder.element = User(userId, referralCode = referralCode, fcmToken = fcmToken)
            val data = dataSource.usersRef.document(userId)

            // The Transaction returned by set becomes the result; callers ignore it and read the
            // holder instead.
            transaction.set(data, userHolder.element!!)
        } else {
            // check if user has a referral code or not
            if (userHolder.element!!.referralCode.isEmpty()) {
                // An existing referral code is kept, and the newly generated one is written only
                // over an empty code.
                transaction.update(dataSource.usersRef.document(userId), "referralCode", referralCode, "fcmToken", fcmToken)
            } else {
                transaction.update(dataSource.usersRef.document(userId), "fcmToken", fcmToken)
            }

            logging.Logger.debug("user existed: ${userHolder.element}")
            Unit
        }
    }
}
