package unnamed

class ByteFlowCollector(
    private val holder: ChunkHolder,
) {
    /**
     * Emits the object of each occupied slot in slot order, suspending on each emit.
     */
    public suspend operator fun invoke(sn: FlowCollector2<Any?>) {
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
            val w0: Long = longs[i]
            // Skip groups that hold no occupied slot
            if (0x8080808080808080uL.toLong() and (w0.inv() shl 7) and w0 != -9187201950435737472L) {
                // Only the last group may be scanned partly
                val bW: Int = 8 - ((i - until).inv() ushr 31)
                // bW is 8 while i is below until and 7 at i equal to until.
                for (bi in 0 until bW) {
                    val b: Int = (w0 shr (bi shl 3)).toInt() and 0xFF
                    // A control byte below 0x80 marks an occupied slot
                    if (b < 128) {
                        // The slot index is group times 8 plus byte, so group 2, byte 3 gives slot
                        // 19.
                        sn.emit(objects[(i shl 3) + bi])
                    }
                }

                if (bW != 8) {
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
