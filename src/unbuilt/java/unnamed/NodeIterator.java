/*
 * Walks linked nodes from nextNode up to and including expectedEnd, following next links.
 * removeNode shifts both bounds when the node being removed is one of them, so the walk can go on
 * after a removal.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeIteratorBase implements Iterator {
    public Node expectedEnd;
    public Node nextNode;

    // Keeps the iteration bounds valid when a node is removed mid-iteration
    @Override
    public final void removeNode(Node node) {
        Node end = this.expectedEnd;

        // When the removed node is both the next node and the end, it was the last one left, so
        // both bounds are cleared and iteration ends.
        if (end == node && node == this.nextNode) {
            this.nextNode = null;
            this.expectedEnd = null;
            end = null;
        }

        // A removed end moves back to its previous node. If the removed node was also next, next
        // then advances past it unless it was already the new end.
        if (end == node) {
            end = end.previous;
            this.expectedEnd = end;
        }

        Node next = this.nextNode;
        if (next == node) {
            this.nextNode = next != end && end != null ? next.next : null;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public final Object next() {
        Node result = this.nextNode;
        Node end = this.expectedEnd;
        // Returning the end node, or having no end, clears nextNode so that hasNext turns false.
        this.nextNode = result != end && end != null ? result.next : null;
        return result;
    }
}
