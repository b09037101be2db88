/*
 * Emits a SetBitEvent for each slot whose metadata byte is below 0x80, reading eight bytes per
 * Long, lowest byte first.
 */
package unnamed

internal suspend fun FlowCollector2.emitSetBits(holder: BitSetHolder) {
    val arr = holder.table.metadata
    val last = arr.size - 2
    for (i in 0..last) {
        var v = arr[i]
        // 群組內至少有一個位元組小於 0x80 時才逐一檢查
        val invThen7 = (v.inv() shl 7) and v
        val hasSetByte = (invThen7 and -9187201950435737472L) != -9187201950435737472L
        if (hasSetByte) {
            // 展開 8 個位元組：byte < 0x80 代表 bit=1（set）
            // 最後一個群組只檢查 7 個位元組
            val tail = (i - last).inv() ushr 31
            val count = 8 - tail
            for (b in 0 until count) {
                if ((v and 0xFFL) < 0x80L) {
                    val index = (i shl 3) + b
                    emit(SetBitEvent(holder.table.keys[index], holder.table.values[index], 2))
                }
                v = v shr 8
            }
            if (count != 8) return
        }
        if (i == last) return
    }
}
