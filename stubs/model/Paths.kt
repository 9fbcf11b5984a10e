// Stand-ins for the document path types that app/util/AppUtils encodes and decodes and the first
// commit doesn't hold: a path of segments.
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
