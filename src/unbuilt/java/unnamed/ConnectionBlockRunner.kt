/*
 * Runs the stored block on connectionWrapper, ignoring the scope and returning the block's result.
 */
package unnamed

public class ConnectionBlockRunner(
    private val block: suspend (m56) -> Any?,
    private val connectionWrapper: m56
) : suspend (qn1) -> Any? {
    public override suspend operator fun invoke(scope: qn1): Any? = block(connectionWrapper)
}
