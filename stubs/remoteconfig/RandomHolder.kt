// Stand-in for the shared random source that remoteconfig/NullObjectSupplier and the injection/
// files name and the first commit doesn't hold.
package remoteconfig

import java.util.Random

object RandomHolder {
    @JvmField
    val random = Random()
}
