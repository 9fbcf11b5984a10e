// Stand-in for the resource transcoder type that app/paging/snapshot/SnapshotHolder implements and
// the first commit doesn't hold.
package transcode

import loadoptions.Options
import resource.Resource

interface Transcoder {
    fun transcode(drawable: Resource, configuration: Options): Resource?
}
