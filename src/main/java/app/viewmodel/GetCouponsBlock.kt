package app.viewmodel

import account.AccountHolder
import app.ui.list.CouponItem
import app.util.AppUtils2
import app.typetoken.a_2
import com.google.gson.GsonBuilder
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Calendar

class GetCouponsBlock(private val viewModel: CouponsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = AppUtils2.getRemoteConfig(AccountHolder.instance).d("coupons")
        val result= ArrayList<CouponItem>()
        if (json.isEmpty()) return
        val type = object : a_2<List<Coupon>>() {}.b
        val list = GsonBuilder().setLenient().create().fromJson<List<Coupon>>(json, type)
        if (list?.isNullOrEmpty() != false) return

        val formatter = SimpleDateFormat("dd-MM-yyyy")
        list.forEach{
            val expirationDate = formatter.parse(it.expirationDate)
            if (expirationDate?.after(Calendar.getInstance().time) == true){
                val currentUser = viewModel.userRepository.currentUser
                val usedAlready = currentUser.usedCoupons.contains(it.id)
                it.usedAlready = usedAlready
                it.discountPercent = 70
                result.add(CouponItem.Coupon(it))
            }
        }

        // Referral coupons are appended after the regular ones
        val verifyCoupons = viewModel.userRepository.couponsFlow.value
        result.addAll(verifyCoupons.map { CouponItem.Referral(it) })

        viewModel.getMutableCoupons().update { result }
    }
}
