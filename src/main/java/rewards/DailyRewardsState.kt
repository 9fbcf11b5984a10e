package rewards

/**
 * Today's day of the streak, 0 to 6, and whether its reward is taken.
 */
data class DailyRewardsState(val rewards: Map<Int, Boolean>)
