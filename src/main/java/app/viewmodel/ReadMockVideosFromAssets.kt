/*
 * Returns the whole text of a bundled JSON asset as one string and closes the reader when done.
 */
package app.viewmodel

import android.content.Context

class ReadMockVideosFromAssets(private val context: Context) {
    fun invoke(): String {
        return context.assets.open("mock_youtube_videos.json")
            .bufferedReader()
            .use { it.readText() }
    }
}
