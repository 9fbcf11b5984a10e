/*
 * Shows a seven-day login reward strip and lets the user claim today's reward. Each user emission
 * makes the view model load the reward settings and check today's status. The rewards flow writes
 * one amount per day view, and the state flow marks earlier days done, styles the current day,
 * sets the progress bar and turns the claim button on or off. Pressing the button sends the
 * receive event, and the updated state flows back through the same handler.
 */
package com.meldavo.likes.sub4sub.ui.features.daily_reward

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel
import common.BaseFragment
import app.dailyrewards.DailyRewardsEvent
import rewards.DailyRewardsState
import databinding.DailyRewardsBinding
import extensions.collectInFragment
import extensions.showFragmentToast
import format.AsyncResult
import logging.Logger
import extensions.dpToPx

class DailyRewardsFragment : BaseFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so it must not be used before the view
     * exists.
     */
    private lateinit var binding: DailyRewardsBinding
    val viewModel: DailyRewardsViewModel by viewModels()
    private val dayRewardViews = arrayListOf<AppCompatCheckedTextView>()
    private val dayTitleViews = arrayListOf<TextView>()

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // container; the lint warning for that is suppressed above.
        val view = inflater.inflate(R.layout.fragment_gamification_daily_login, null, false)
        binding = DailyRewardsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index i must be day i, because the reward and state handlers address views by day
        // number. A recreated view replaces the views of the one before.
        dayRewardViews.clear()
        dayTitleViews.clear()
        dayRewardViews.addAll(
            listOf(
                binding.tvDay1Rewards,
                binding.tvDay2Rewards,
                binding.tvDay3Rewards,
                binding.tvDay4Rewards,
                binding.tvDay5Rewards,
                binding.tvDay6Rewards,
                binding.tvDay7Rewards,
            )
        )

        dayTitleViews.addAll(
            listOf(
                binding.tvDay1Title,
                binding.tvDay2Title,
                binding.tvDay3Title,
                binding.tvDay4Title,
                binding.tvDay5Title,
                binding.tvDay6Title,
                binding.tvDay7Title,
            )
        )

        // Every user emission reloads the reward settings and checks today's status; only the
        // button pays a reward.
        viewModel.user.collectInFragment(this@DailyRewardsFragment) {
            Logger.log("User state updated: $it")
            viewModel.eventHandler(DailyRewardsEvent.LoadEvent)
            viewModel.eventHandler(DailyRewardsEvent.ClaimEvent)
        }

        viewModel.rewards.collectInFragment(this@DailyRewardsFragment) {
            Logger.log("Update daily reward settings: $it")

            // With no reward settings the whole screen is hidden.
            binding.root.isVisible = it.isNotEmpty()

            // Reward i is written to view i, so the settings list is read in day order starting at
            // day 0.
            it.forEachIndexed { index, reward ->
                dayRewardViews[index].text = reward.toString()
            }
        }

        viewModel.uiState.collectInFragment(this@DailyRewardsFragment) { state ->
            Logger.log("State: $state")

            when (state) {
                is AsyncResult.Success -> {
                    // The last key in the map's iteration order is taken as the current day;
                    // keys.last() throws NoSuchElementException on an empty map.
                    val mostRecentDay = (state.data as DailyRewardsState).rewards.keys.last()
                    // The !! throws if the current day maps to null.
                    val isRewardClaimed = (state.data as DailyRewardsState).rewards[mostRecentDay]!!
                    var incompleteDays = mostRecentDay

                    // Counts whole weeks done: day 3 claimed gives 3 / 7 = 0, and day 3 unclaimed
                    // gives (3 - 1) / 7 = 0.
                    var dailyProgress = if (isRewardClaimed) {
                        (mostRecentDay / 7)
                    } else {
                        if (mostRecentDay == 0) 0
                        else (mostRecentDay - 1) / 7
                    }

                    // Mark every day before the current one as already collected
                    if (incompleteDays > 0)
                        (0 until incompleteDays).forEach {
                            // The test is on the current day, not the loop index, so either all
                            // earlier days are marked or none. For current day 3, days 0, 1 and 2
                            // get the done icon.
                            if (incompleteDays <= 6) {
                                val doneIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_done_24)

                                dayRewardViews[it].isChecked = true
                                dayRewardViews[it].isEnabled = true
                                dayRewardViews[it].text = ""
                                // Only the top padding changes, to 3 dp, so the icon sits near the
                                // top; the other sides keep their values.
                                dayRewardViews[it].setPadding(
                                    dayRewardViews[it].paddingLeft,
                                    dpToPx(3),
                                    dayRewardViews[it].paddingRight,
                                    dayRewardViews[it].paddingBottom,
                                )
                                dayRewardViews[it].setCompoundDrawablesWithIntrinsicBounds(null, doneIcon, null, null)
                            }
                        }

                    binding.dayInARowProgress.setProgress(dailyProgress)
                    // The current day is checked only once claimed, but it is always enabled so it
                    // stands out from later days.
                    dayRewardViews[mostRecentDay].isChecked = isRewardClaimed
                    dayRewardViews[mostRecentDay].isEnabled = true

                    // A claimed day gets the same done styling as earlier days: no text and the
                    // top icon.
                    if (isRewardClaimed) {
                        val doneIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_done_24)

                        dayRewardViews[mostRecentDay].text = ""
                        dayRewardViews[mostRecentDay].setPadding(
                            dayRewardViews[mostRecentDay].paddingLeft,
                            dpToPx(3),
                            dayRewardViews[mostRecentDay].paddingRight,
                            dayRewardViews[mostRecentDay].paddingBottom,
                        )
                        dayRewardViews[mostRecentDay]
                            .setCompoundDrawablesWithIntrinsicBounds(null, doneIcon, null, null)
                    }

                    // The button stays usable only until today's reward is claimed.
                    binding.btnGetRewards.isEnabled = !isRewardClaimed
                    binding.btnGetRewards.text = if (isRewardClaimed) {
                        "Comeback tomorrow to receive rewards"
                    } else {
                        "Get Reward"
                    }
                }

                is AsyncResult.Initial -> {
                    // A toast is shown each time the state returns to Initial.
                    showFragmentToast("Loading")
                }

                is AsyncResult.Failure -> {
                    // The exception goes only to the log; the user sees a generic message.
                    showFragmentToast("Something went wrong!")
                    Logger.log("Failure: ${state.exception}")
                }

                else -> {}
            }
        }

        // Only this click sends the receive event that pays the reward.
        binding.btnGetRewards.setOnClickListener {
            viewModel.eventHandler(DailyRewardsEvent.ReceiveEvent)
        }
    }

    companion object {
        const val initialDay = 0
    }
}
