/*
 * Suspending callback that passes each message's command to the owner's process.
 */
package unnamed

class ProcessCommandLambda( // delegates to CommandProcessor
    private val owner: CommandProcessor,
) {
    suspend operator fun invoke(message: CommandMessage) {
        owner.process(message.command)
    }
}
