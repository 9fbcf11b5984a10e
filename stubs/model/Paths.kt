// Stand-ins for the document path, key and version types that app/util/AppUtils and
// app/paging/snapshot/SnapshotHolder name and the first commit doesn't hold.
package model

abstract class BasePath<B : BasePath<B>>(protected val segments: List<String>) {
    fun length() = segments.size

    fun getSegment(index: Int) = segments[index]

    override fun equals(other: Any?) = other is BasePath<*> && other.javaClass == javaClass && other.segments == segments

    override fun hashCode() = segments.hashCode()

    override fun toString() = segments.joinToString("/")
}

class ResourcePath private constructor(segments: List<String>) : BasePath<ResourcePath>(segments) {
    companion object {
        @JvmStatic
        fun fromSegments(segments: List<String>) = ResourcePath(segments.toList())
    }
}

/** A document's key: its path. */
class DocKey(@JvmField val path: String) : Comparable<DocKey> {
    override fun compareTo(other: DocKey) = path.compareTo(other.path)

    override fun equals(other: Any?) = other is DocKey && other.path == path

    override fun hashCode() = path.hashCode()
}

/** A snapshot version; NONE before any. */
class VersionMark private constructor(@JvmField val micros: Long) {
    companion object {
        @JvmField
        val NONE = VersionMark(0)
    }
}
