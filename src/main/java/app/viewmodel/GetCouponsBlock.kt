/*
 * Builds the coupon list for CouponsViewModel from the "coupons" remote config JSON. Regular
 * coupons that have not expired are marked with whether the current user has already used them.
 * Referral coupons from the user repository are then appended, and the result replaces
 * mutableCoupons.
 */
package app.viewmodel

import app.ui.list.CouponItem
import app.util.AndroidUtils
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Calendar

class GetCouponsBlock(private val viewModel: CouponsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = AndroidUtils.getRemoteConfig(Firebase).getString("coupons")
        val result= ArrayList<CouponItem>()
        // An empty config, or a parsed list that is null or empty, returns early without touching
        // mutableCoupons, so referral coupons are not published either.
        if (json.isEmpty()) return
        val type = object : TypeToken<List<Coupon>>() {}.type
        val list = GsonBuilder().setLenient().create().fromJson<List<Coupon>>(json, type)
        if (list?.isNullOrEmpty() != false) return

        // Dates must be day-month-year, e.g. 31-12-2030. A date that does not parse throws and
        // aborts the whole block.
        val formatter = SimpleDateFormat("dd-MM-yyyy")
        list.forEach{
            val expirationDate = formatter.parse(it.expirationDate)
            // A coupon counts as expired from midnight at the start of its date, because parse
            // yields 00:00 and that is compared with the current time.
            if (expirationDate?.after(Calendar.getInstance().time) == true){
                val currentUser = viewModel.userRepository.getCurrentUser()
                val usedAlready = currentUser.usedCoupons.contains(it.id)
                it.usedAlready = usedAlready
                result.add(CouponItem.Regular(it))
            }
        }

        // Referral coupons are appended after the regular ones
        val verifyCoupons = viewModel.userRepository.couponsFlow.value
        result.addAll(verifyCoupons.map { CouponItem.Referral(it) })

        viewModel.mutableCoupons.update { result }
    }
}
