/*
 * Iterates one of three sources chosen by constructor and recorded in mode: chunks of a zm that
 * may be a tree of sn nodes (0), strings of a StringCollection (1) or keys of a StringMap (2). In
 * mode 0, source is a stack of sn nodes whose right branches are still unvisited and current is
 * the next chunk to return; in modes 1 and 2, source is the underlying iterator. remove always
 * throws.
 */
package app.ads;

import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.zm;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ProtoIterator implements Iterator {
    public final int mode;
    public final Object source;
    public Object current;

    /**
     * Keeps the collection in current; iteration uses only its items iterator.
     */
    public ProtoIterator(final collection.StringCollection strings) {
        this.mode = 1;
        this.current = strings;
        this.source = strings.items.iterator();
    }

    /**
     * Returns current, then advances: pops the nearest pending node and descends from its right
     * child y through left children x, pushing each sn met, down to a leaf; leaves whose o() is 0
     * are skipped, and an empty or absent stack sets current to null, which ends iteration.
     * Example: root R with left leaf A and a right node S over leaves B and C yields A, B, C, then
     * stops.
     */
    public BytesChunk nextChunk() {
        final BytesChunk result = (BytesChunk) this.current;
        if (result == null) {
            throw new NoSuchElementException();
        }
        zm chunk;
        do {
            final ArrayDeque stack = (ArrayDeque) this.source;
            chunk = null;
            if (stack == null || stack.isEmpty()) {
                break;
            }
            zm next;
            sn rope;
            for (next = ((sn) ((ArrayDeque) this.source).pop()).y; next instanceof sn; next = rope.x) {
                rope = (sn) next;
                ((ArrayDeque) this.source).push(rope);
            }
            chunk = (BytesChunk) next;
        } while (chunk.o() == 0);
        this.current = chunk;
        return result;
    }

    public String nextKey() {
        return (String) ((Iterator) this.source).next();
    }

    @Override
    public final boolean hasNext() {
        // Mode 0 ends when current is null; the other modes defer to source.
        switch (this.mode) {
            case 0: {
                return this.current != null;
            }
            case 1: {
                return ((Iterator) this.source).hasNext();
            }
            default: {
                return ((Iterator) this.source).hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                return this.nextChunk();
            }
            case 1: {
                return (String) ((Iterator) this.source).next();
            }
            default: {
                return this.nextKey();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException("Remove not supported");
            }
        }
    }

    /**
     * Pushes the root and each left descendant that is an sn, stopping at the leftmost leaf as the
     * first chunk; a zm that is not an sn becomes the only chunk with no stack and must be a
     * BytesChunk or the cast throws.
     */
    public ProtoIterator(final zm bytes) {
        this.mode = 0;
        if (bytes instanceof sn) {
            final sn sn = (sn) bytes;
            final ArrayDeque stack = new ArrayDeque<>(sn.A);
            this.source = stack;
            stack.push(sn);
            zm left;
            sn sn2;
            for (left = sn.x; left instanceof sn; left = sn2.x) {
                sn2 = (sn) left;
                ((ArrayDeque) this.source).push(sn2);
            }
            this.current = (BytesChunk) left;
        }
        else {
            this.source = null;
            this.current = (BytesChunk) bytes;
        }
    }

    /**
     * Keys come from the key set of the map's entries.
     */
    public ProtoIterator(final mapping.StringMap map) {
        this.mode = 2;
        this.current = map;
        this.source = map.entries.keySet().iterator();
    }
}
