/*
 * Builds the list of usable coupons. It reads the "coupons" JSON from Firebase Remote Config and
 * parses it leniently with Gson. It keeps coupons whose expiration date is after now and whose id
 * is not among the user's used coupons. It then appends the repository's referral coupons and
 * publishes the result to validatedCoupons.
 */
package app.viewmodel

import app.ui.list.CouponItem
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import kotlinx.coroutines.flow.update
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Calendar

suspend fun checkCoupons(viewModel: MainViewModel) {
    val configJson = Firebase.remoteConfig.getString("coupons")
    val validatedList = mutableListOf<CouponItem>()
    // An empty config string returns early and leaves validatedCoupons unchanged, so stored
    // referral coupons are not published either.
    if (configJson.isEmpty()) return
    val listType = object : TypeToken<List<Coupon>>() {}.type
    val gson = GsonBuilder().setLenient().create()
    val couponsList: List<Coupon>? = gson.fromJson(configJson, listType)
    if (couponsList == null || couponsList.isEmpty()) return
    // Dates use day-month-year, such as 05-03-2030. Text that parse cannot read throws
    // ParseException, which aborts the whole check.
    val dateFormat = SimpleDateFormat("dd-MM-yyyy")
    couponsList.forEach { coupon ->
        val expirationDate = dateFormat.parse(coupon.expirationDate)
        // The parsed date is midnight at the start of that day, so a coupon dated today is already
        // dropped.
        if (expirationDate != null && expirationDate.after(Calendar.getInstance().time) && !viewModel.userFlow.value.usedCoupons.contains(coupon.id)) {
            validatedList.add(CouponItem.Regular(coupon))
        }
    }
    val storedCoupons = viewModel.userRepository.couponsFlow.value
    val referralItems = storedCoupons.map { CouponItem.Referral(it) }
    validatedList.addAll(referralItems)
    viewModel.validatedCoupons.update { validatedList }
    Logger.log("validatedCoupons: $validatedList")
}
