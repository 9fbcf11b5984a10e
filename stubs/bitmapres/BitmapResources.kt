// Stand-in for the bitmap resource helper that app/paging/snapshot/SnapshotHolder calls and the
// first commit doesn't hold: a bitmap as a resource.
package bitmapres

import android.graphics.Bitmap
import bitmappool.BitmapStore
import resource.Resource

object BitmapResources {
    @JvmStatic
    fun wrap(bitmap: Bitmap?, pool: BitmapStore?): Resource = Resource { bitmap }
}
