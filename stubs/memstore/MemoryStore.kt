// Stand-ins for the in-memory document store that app/paging/snapshot/SnapshotHolder tracks
// references in and the first commit doesn't hold: documents, targets and mutation queues, and the
// references held on documents.
package memstore

import java.util.TreeMap
import model.DocKey

/** A reference to key, held by id (a target or a batch). */
class DocReference(@JvmField val key: DocKey, @JvmField val id: Int) : Comparable<DocReference> {
    override fun compareTo(other: DocReference) = compareValuesBy(this, other, { it.key }, { it.id })
}

class TargetEntry(@JvmField val targetId: Int, @JvmField val target: Any?)

/** The references, sorted. */
class ReferenceMap {
    private val entries = TreeMap<DocReference, Boolean>()

    fun add(reference: DocReference) {
        entries[reference] = true
    }

    fun remove(reference: DocReference) = entries.remove(reference)

    fun iteratorFrom(start: DocReference): Iterator<Map.Entry<DocReference, Boolean>> = entries.tailMap(start, true).entries.iterator()

    fun all(): Collection<DocReference> = entries.keys
}

/** The references on documents: o the keys a target holds, s drops a target's, k whether a key is held. */
class ReferenceSet {
    @JvmField
    val map = ReferenceMap()

    fun o(id: Int): List<DocKey> = map.all().filter { it.id == id }.map { it.key }

    fun s(id: Int) = map.all().filter { it.id == id }.toList().forEach { map.remove(it) }

    fun k(key: DocKey) = map.all().any { it.key == key }
}

class TargetCache {
    @JvmField
    val references = ReferenceSet()

    @JvmField
    val targets = mutableMapOf<Any?, TargetEntry>()
}

class MutationQueue {
    @JvmField
    val references = ReferenceSet()
}

class MemoryStore {
    @JvmField
    val documentCache = mutableMapOf<DocKey, Any?>()

    @JvmField
    val targetCache = TargetCache()

    @JvmField
    val mutationQueues = mutableMapOf<Any?, MutationQueue>()
}

/** Told of the references and transactions of the store. */
interface ReferenceTracker {
    fun getCurrentSequenceNumber(): Long
    fun updateLimboDocument(view: DocKey)
    fun onTransactionCommitted()
    fun onTransactionStarted()
    fun removeMutationReference(view: DocKey)
    fun removeTarget(view: TargetEntry)
    fun addReference(view: DocKey)
    fun removeReference(view: DocKey)
    fun setInMemoryPins(view: androidx.appcompat.widget.k_2?)
}
