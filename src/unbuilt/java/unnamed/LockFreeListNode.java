/*
 * Base node of a doubly linked list whose next and prev links are read and written through Unsafe,
 * at field offsets found once in the static initializer. getNext reports the MapUtils.CLOSED
 * marker as null, and remove treats a node without a successor as nothing to do. Subclasses decide
 * through isRemoved which nodes removal and the neighbour walks skip.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeListNode {
  public static final int INITIAL_STATE;
  public static final long NEXT_OFFSET;
  public static final long PREV_OFFSET;
  private volatile Object _next$volatile;
  private volatile Object _prev$volatile;

  static {
    try {
      INITIAL_STATE = 0;
      final Unsafe unsafe = UnsafeAccess.UNSAFE;
      NEXT_OFFSET = unsafe
          .objectFieldOffset(LockFreeListNode.class.getDeclaredField("_next$volatile"));
      PREV_OFFSET = unsafe
          .objectFieldOffset(LockFreeListNode.class.getDeclaredField("_prev$volatile"));
    } catch (final Throwable t) {
      // rethrow lets any Throwable from the field lookup leave the initializer without a
      // checked-exception declaration.
      throw rethrow(t);
    }
  }

  public LockFreeListNode(final ListHead prev) {
    this._prev$volatile = prev;
  }

  public final void clearPrev() {
    UnsafeAccess.UNSAFE.putObjectVolatile(this, LockFreeListNode.PREV_OFFSET, null);
  }

  public final LockFreeListNode getNext() {
    Object o = UnsafeAccess.UNSAFE.getObjectVolatile(this, LockFreeListNode.NEXT_OFFSET);
    if (o == MapUtils.CLOSED) {
      o = null;
    }
    return (LockFreeListNode) o;
  }

  public abstract boolean isRemoved();

  // Links the closest live neighbours on both sides to each other, retrying while they change.
  public final void remove() {
    // A node with no successor, or whose next is CLOSED, is left in place.
    if (this.getNext() == null) {
      return;
    }
  retry:
    while (true) {
      final Unsafe unsafe = UnsafeAccess.UNSAFE;
      final long prevOffset = LockFreeListNode.PREV_OFFSET;
      LockFreeListNode prev;
      // Walks back over removed predecessors to the nearest live one, or to null.
      for (prev = (LockFreeListNode) unsafe.getObjectVolatile(this, prevOffset);
          prev != null && prev.isRemoved();
          prev = (LockFreeListNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev, prevOffset)) {
      }
      LockFreeListNode candidate = this.getNext();
      candidate.getClass();
      while (true) {
        final LockFreeListNode next = candidate;
        // Skips removed successors, but stops on the last node when its next is null.
        if (next.isRemoved()) {
          candidate = next.getNext();
          if (candidate != null) {
            continue;
          }
        }
        while (true) {
          final Object currentPrev = UnsafeAccess.UNSAFE.getObjectVolatile(next, prevOffset);
          // A successor whose prev is already null keeps null; any other successor is pointed at
          // the live predecessor found above.
          final LockFreeListNode newPrev = (LockFreeListNode) currentPrev == null ? null : prev;
          Unsafe casUnsafe;
          // A failed compare-and-swap rereads the successor's prev and tries again.
          do {
            casUnsafe = UnsafeAccess.UNSAFE;
            if (casUnsafe.compareAndSwapObject(next, LockFreeListNode.PREV_OFFSET, currentPrev, newPrev)) {
              if (prev != null) {
                casUnsafe.putObjectVolatile(prev, LockFreeListNode.NEXT_OFFSET, next);
              }
              // If the successor (unless it is last) or the predecessor was removed in the
              // meantime, the whole search restarts from this node.
              if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                continue retry;
              }
              return;
            }
          } while (casUnsafe.getObjectVolatile(next, prevOffset) == currentPrev);
        }
      }
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    throw (T) t;
  }
}
