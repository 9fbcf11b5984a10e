/*
 * Resource ids for one benefit row's icon, title and subtitle.
 */
package app.vip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VipBenefitItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val instructionRes: Int
)
