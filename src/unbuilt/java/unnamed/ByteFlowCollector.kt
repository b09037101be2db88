package unnamed

class ByteFlowCollector(
    private val holder: ChunkHolder,
) {
    /**
     * Emits the object of each occupied slot in slot order, suspending on each emit.
     */
    public suspend operator fun invoke(collector: FlowCollector2<Any?>) {
        val chunks: ByteChunks = holder.chunks
        val objects: Array<Any?> = chunks.objects
        val longs: LongArray = chunks.longs
        // The last long is never scanned, so until is the index of the last group read.
        val until: Int = longs.size - 2
        // Fewer than two longs means there are no slots, so nothing is emitted.
        if (until < 0) {
            return;
        }
        var i = 0
        while (true) {
            val group: Long = longs[i]
            // Skip groups that hold no occupied slot
            if (0x8080808080808080uL.toLong() and (group.inv() shl 7) and group != -9187201950435737472L) {
                // Only the last group may be scanned partly
                val groupBytes: Int = 8 - ((i - until).inv() ushr 31)
                // groupBytes is 8 while i is below until and 7 at i equal to until.
                for (byteIndex in 0 until groupBytes) {
                    val controlByte: Int = (group shr (byteIndex shl 3)).toInt() and 0xFF
                    // A control byte below 0x80 marks an occupied slot
                    if (controlByte < 128) {
                        // The slot index is group times 8 plus byte, so group 2, byte 3 gives slot
                        // 19.
                        collector.emit(objects[(i shl 3) + byteIndex])
                    }
                }

                if (groupBytes != 8) {
                    return
                }
            }

            if (i == until) {
                return
            } else {
                ++i
            }
        }
    }
}
