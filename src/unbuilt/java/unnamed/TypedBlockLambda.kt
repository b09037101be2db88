package unnamed

/**
 * Runs the captured block as a transaction of the captured type and returns whatever
 * runTransaction returns.
 */
class TypedBlockLambda(
    private val transactionRunner: TransactionRunner,
    private val type: TransactionType,
    private val block: Function2<Any?, Any?, Any?>,
) {
    suspend operator fun invoke(): Any? =
        transactionRunner.runTransaction(type, block)

}
