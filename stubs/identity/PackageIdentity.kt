// Stand-in for the app identity that app/paging/snapshot/OfflineSignalLogger sends in its request
// headers and the first commit doesn't hold: the package and a hash of its signing certificate.
package identity

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

class PackageIdentity(context: Context, @JvmField val packageName: String) {
    @JvmField
    val certificateHash: String? = runCatching {
        @Suppress("DEPRECATION")
        val signature = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!.first()
        MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()).joinToString("") { "%02X".format(it) }
    }.getOrNull()
}
