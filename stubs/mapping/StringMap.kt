// Stand-in for the string map that app/ads/ProtoIterator walks the keys of and the first commit
// doesn't hold.
package mapping

class StringMap(@JvmField val entries: Map<String, Any?>)
