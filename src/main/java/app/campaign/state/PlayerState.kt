/*
 * Mutable holder for the video id, mode and order amount; toString prints them under the name
 * State.
 */
package app.campaign.state

data class PlayerState(
   var videoId: String = "",
   var currentMode: String = "get_likes",
   var orderAmount: Long = 0L
) {
   override fun toString(): String =
      "State(videoId=$videoId, currentMode=$currentMode, orderAmount=$orderAmount)"
}
