/*
 * Application base that sets up MMKV on start, then initializes Firebase and configures Remote
 * Config in a background coroutine. Defaults are parsed from an XML resource into key/value pairs
 * taken from entry elements. Those pairs become the defaults, a one-hour minimum fetch interval is
 * set, and a fetch-and-activate is started. The scope runs on the IO dispatcher under a
 * SupervisorJob that is cancelled in onTerminate.
 */
package app.base

import android.app.Application
import android.content.res.Resources
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.meldavo.likes.sub4sub.R
import com.tencent.mmkv.MMKV
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseAdContainerApp : Application() {

   /**
    * A SupervisorJob stops a failed child coroutine from cancelling its siblings or the scope;
    * cancelling it ends all of appScope's work.
    */
   private val job  = SupervisorJob(null)
   val appScope = CoroutineScope(Dispatchers.IO + job)



   override fun onCreate() {
      super.onCreate()
      // This runs synchronously before the coroutine is launched, so MMKV is ready when onCreate
      // returns.
      MMKV.initialize(applicationContext);
      // These steps run in order: Firebase is initialized before the remote config update starts.
      appScope.launch {
         FirebaseApp.initializeApp(applicationContext)
         updateRemoteConfig()
      }
   }

   override fun onTerminate() {
      job.cancel()
      super.onTerminate()
   }

   /**
    * Always runs on the IO dispatcher, whatever context the caller uses.
    */
   private suspend fun updateRemoteConfig() = withContext(Dispatchers.IO) {
      val remoteConfig = Firebase.remoteConfig
      // Defaults are read through the application's resources.
      val context = this@BaseAdContainerApp
      val map = HashMap<String, String>()
      try {
         val xmlResId = R.xml.default_remote_config
         val resources: Resources? = context.resources
         if (resources != null) {
            val defaultsXml = resources.getXml(xmlResId)

            var eventType = defaultsXml.eventType
            var currentTag: String? = null
            var key: String? = null
            var value: String? = null

            while (eventType != XmlPullParser.END_DOCUMENT) {
               when (eventType) {
                  XmlPullParser.START_TAG -> {
                     currentTag = defaultsXml.name
                  }
                  XmlPullParser.END_TAG -> {
                     // An entry adds a pair only when both key and value text were seen. For
                     // example, an entry with key a and value 1 yields map["a"] = "1", while an
                     // entry with no value adds nothing.
                     if (defaultsXml.name == "entry") {
                        if (key != null && value != null) {
                           map[key] = value
                        }
                        key = null
                        value = null
                     }

                     // Clearing the tag keeps whitespace text between elements from being taken as
                     // a key or value.
                     currentTag = null
                  }
                  XmlPullParser.TEXT -> {
                     if (currentTag != null) {
                        when (currentTag) {
                           "key" -> key = defaultsXml.text
                           "value" -> value = defaultsXml.text
                        }
                     }
                  }
               }
               eventType = defaultsXml.next()
            }
            defaultsXml.close()
         }
      } catch (e: XmlPullParserException) {
         // Unreadable defaults are ignored.
      } catch (e: IOException) {
         // Unreadable defaults are ignored.
      }
      // If parsing failed partway, the map holds only the pairs read so far, or none at all.
      remoteConfig.setDefaultsAsync(map)
      // Fetches within 3600 seconds of the last one are served from the cache.
      remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 3600L })
      remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener)
   }
}
