/*
 * Runs an endless loop that fills a block from a SHA1PRNG stream, with system-random bytes spliced
 * in at a fixed stride. It encodes the block, cuts the text into 32-character pieces and shuffles
 * them, then sends the first half of the slots to randomDataChannel. The channel is closed with
 * the cause when the loop fails.
 */
package unnamed

import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.secureRandomShuffler() {
    val dataChannel = randomDataChannel
    val arraySize = blockCount
    // Each pass fills only the first digested.length / 32 of the blockCount * 2 slots, so other
    // slots keep null or strings from earlier passes until the shuffle moves them.
    val currentRandomDatas = arrayOfNulls<String>(arraySize * 2)
    val systemRandom = systemSecureRandom()
    // Starting at zero makes the first pass take the full reseed branch whenever the current epoch
    // time exceeds reseedIntervalMillis.
    var lastSystemRandomGenerated = 0L;

    val secureRandom = SecureRandom.getInstance("SHA1PRNG")
    val shuffleRandom = secureRandom.asKotlinRandom()
    val shuffleBlockSize = blockCount * 16
    val secureByteBlock = ByteArray(shuffleBlockSize / byteStride)
    val permutationArray = ByteArray(shuffleBlockSize)

    secureRandom.setSeed(
            systemRandom.generateSeed(seedByteCount)
    )
    try {
        while(true) {
            // 현재 random의 경우 pseudo random이므로 seed 값에 따라 결과가 정해져 있음
            // 일정 시간 간격으로 system random을 이용해 secure random seed를 재설정해줌
            systemRandom.nextBytes(secureByteBlock)
            secureRandom.nextBytes(permutationArray)
            for(i in secureByteBlock.indices) {
                // Every byteStride-th byte is overwritten with a system byte. For example, with 64
                // bytes and a stride of 4, the positions are 0, 4, …, 60.
                permutationArray[i*byteStride] = secureByteBlock[i]
            }
            val currentTime = System.currentTimeMillis()

            if(currentTime - lastSystemRandomGenerated > reseedIntervalMillis) {
                secureRandom.setSeed(lastSystemRandomGenerated - currentTime)
                secureRandom.setSeed(systemRandom.generateSeed(seedByteCount))
                lastSystemRandomGenerated = currentTime
            } else {
                secureRandom.setSeed(secureByteBlock)
            }
            val digested = encodeBytes(permutationArray)
            val digestLen = digested.length / 32
            repeat(digestLen) {
                currentRandomDatas[it] = digested.substring(it * 32, (it + 1) * 32)
            }

            // Fisher-Yates shuffle
            for (i in (currentRandomDatas.size - 1) downTo 1) {
                // j ranges over 0..i inclusive, so every permutation is equally likely.
                val j = shuffleRandom.nextInt(i + 1)
                val temp = currentRandomDatas[i]
                currentRandomDatas[i] = currentRandomDatas[j]
                currentRandomDatas[j] = temp
            }
            val relevantSize = currentRandomDatas.size/ 2
            for (i in 0 until relevantSize)  {
                val currentRandomData = currentRandomDatas[i]
                // Null and empty slots are skipped, so a pass may send fewer than half the slots.
                if(currentRandomData != null && currentRandomData.isNotEmpty()) {
                    dataChannel.send(currentRandomData)
                }
            }
        }
    } catch (t:Throwable) {
        // Any failure, including cancellation, closes the channel with that cause so receivers
        // observe it.
        dataChannel.close(t)
    } finally {
        dataChannel.close(null)
    }
}
