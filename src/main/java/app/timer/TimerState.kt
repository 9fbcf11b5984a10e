package app.timer

/**
 * The state after an action is stored: how many actions of its kind the user took today.
 */
data class TimerState(val dailyLikeCount: Long)
