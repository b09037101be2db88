package unnamed

// Walks the linked entries from the head index and yields each element until the end marker.
suspend fun ChunkCollector(
    scope: FlowCollector2,
    owner: OrderedSetWrapper,
    iterator: OrderedSetIterator
) {
    val links = owner.set.links
    var i: Int = owner.set.head
    while (i != Int.MAX_VALUE) {
        // The next index sits in the 31 bits above bit 31 of the link; Int.MAX_VALUE marks the
        // end.
        val next = (links[i] shr 31 and 0x7fffffffL).toInt()
        // The iterator points at the element before it is yielded.
        iterator.current = i
        val element = owner.set.elements[i]
        scope.yieldItem(element)
        i = next
    }
}
