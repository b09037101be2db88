/*
 * Wraps the block, both flags and db in an hv1, and returns the result of db.q.
 */
package unnamed

internal suspend fun qn1.roomTransactionLambda(
    db: l27,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (Any?) -> Any?
): Any? {
    val transactionBlock = hv1(inTransaction, isReadOnly, db, null, block)
    return db.q(isReadOnly, transactionBlock)
}
