// Stand-in for the in-memory pins that app/paging/snapshot/SnapshotHolder keeps and the first commit
// doesn't hold: the documents pinned.
package androidx.appcompat.widget

import model.DocKey

class k_2(private val pinned: Set<DocKey> = emptySet()) {
    fun k(key: DocKey) = key in pinned
}
