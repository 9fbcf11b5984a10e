package com.meldavo.likes.sub4sub.models.youtube_api

import androidx.annotation.Keep

/**
 * A video of the YouTube Data API's list results; only its id is read.
 */
@Keep
data class YoutubeVideoItem(val id: String = "")
