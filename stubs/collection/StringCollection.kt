// Stand-in for the string collection that app/ads/ProtoIterator walks and the first commit doesn't
// hold.
package collection

class StringCollection(@JvmField val items: Collection<String>)
