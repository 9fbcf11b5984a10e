/*
 * Turns the user's run of claimed reward dates into a one-entry map, compared against the view
 * model's today. A null user gives an empty map, and an empty run gives {0: false}.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel
import java.util.Calendar
import logging.Logger

class DailyRewardStatusCoroutine(private val user: User?, private val viewModel: DailyRewardsViewModel) {
    suspend operator fun invoke(): MutableMap<Int, Boolean> {
        val resultMap = mutableMapOf<Int, Boolean>()
        if (user == null) return resultMap

        // Used only for the log line below.
        val dates = user.receivedRewardDatesInARow.map {
            it.toDate()
        }

        Logger.log("checkDailyRewardStatus: $dates")

        if (user.receivedRewardDatesInARow.isEmpty()) {
            resultMap[0] = false
            return resultMap
        }

        // The non-null assertion holds because the empty case returned above.
        val lastClaimedDate = user.receivedRewardDatesInARow.max()!!.toDate()

        // The key is the streak day index, capped at 6; the value tells whether today's reward was already taken
        if (viewModel.today.isEqual(lastClaimedDate)) {
            // E.g. three dates with the latest being today gives {2: true}. Eight or more dates
            // give {6: true}.
            resultMap[
                when {
                    user.receivedRewardDatesInARow.size - 1 > 6-> 6
                    else -> user
                        .receivedRewardDatesInARow
                        .size - 1
                }
            ] = true
        } else if (viewModel.today.before(lastClaimedDate)) {
            // A last claim after today resets the streak to day 0.
            resultMap[0] = false
        } else {
            // Adds one calendar day to the last claim to get the day the next reward is due.
            val nextRewardDate = Calendar.getInstance().run {
                time = lastClaimedDate
                add(Calendar.DATE, 1)
                time
            }
            if (nextRewardDate.isEqual(viewModel.today)) {
                // E.g. three dates with the latest being yesterday gives {3: false}, meaning day 3
                // is claimable.
                resultMap[
                    when {
                        user
                            .receivedRewardDatesInARow
                            .size > 6 -> 6
                        else -> user
                            .receivedRewardDatesInARow
                            .size
                    }
                ] = false
            } else {
                // More than a day since the last claim breaks the streak back to day 0.
                resultMap[0] = false
            }
        }

        return resultMap
    }
}
