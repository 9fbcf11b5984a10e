package app.base

import android.app.Application
import android.content.res.Resources
import com.google.android.gms.tasks.d_2
import com.google.firebase.remoteconfig.internal.b_2
import com.meldavo.likes.sub4sub.R
import com.tencent.mmkv.MMKV
import app.util.m_2
import h1.j_2
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import coroutine.m0_2

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseAdContainerApp : Application() {

   private val job  = m_2.a(null)
   val appScope = CoroutineScope(m0_2.b + job)



   override fun onCreate() {
      super.onCreate()
      // MMKV is initialized synchronously so it is ready before the launched work or any later
      // caller uses it.
      MMKV.initialize(applicationContext);
      // These steps run in order: s8.c_2.g finishes before the remote config update starts.
      appScope.launch {
         s8.c_2.g(applicationContext)
         updateRemoteConfig()
      }
   }

   override fun onTerminate() {
      job.cancel()
      super.onTerminate()
   }

   /**
    * Always runs on m0_2.b, whatever context the caller uses.
    */
   private suspend fun updateRemoteConfig() = withContext(m0_2.b) {
      val remoteConfig = e.b_2.c(ea.a_2.a)
      // Defaults are read through the context held by the remote config instance.
      val context = remoteConfig.a
      // Stays empty if there are no resources or the XML cannot be read, so no defaults are
      // applied.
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

            // Each entry contributes its key and value text; an entry missing either is dropped,
            // and a repeated key overwrites the earlier value.
            while (eventType != XmlPullParser.END_DOCUMENT) {
               when (eventType) {
                  XmlPullParser.START_TAG -> {
                     currentTag = defaultsXml.name
                  }
                  XmlPullParser.END_TAG -> {
                     if (defaultsXml.name == "entry") {
                        if (key != null && value != null) {
                           map[key] = value
                        }
                        // Reset so a key from one entry never pairs with a value from the next.
                        key = null
                        value = null
                     }

                     // Cleared on every end tag so whitespace text between elements is never taken
                     // as a key or value.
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
         }
      } catch (e: XmlPullParserException) {
         // Unreadable defaults are ignored.
      } catch (e: IOException) {
         // Unreadable defaults are ignored.
      }
      // Stays null when building fails, and then nothing is passed to remoteConfig.f.
      var json: b_2? = null
      try {

         json = b_2(
            JSONObject(map),
            b_2.f,
            JSONArray(),
            JSONObject()
         )
      } catch (e: JSONException) {
         d_2.e(null)
      }

      if (json != null) {
         remoteConfig.f.c(json).s(j_2.y)
      }
      val settingsBuilder = va.b_2.b_3()
      settingsBuilder.a(3600L)
      val configSettings = va.b_2(settingsBuilder, null)
      d_2.c(
         remoteConfig.c, p9.m_2(
            remoteConfig,
            configSettings
         )
      )
      remoteConfig.a().h(FetchCompleteListener)
   }
}
