/*
 * Runs a database block on the given coroutine context and hands it a raw connection, either
 * directly or inside a transaction whose mode follows the read-only flag. A write transaction
 * started outside an enclosing transaction is bracketed by an invalidation tracker sync before it
 * and an asynchronous refresh after it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class RunInTransactionCoroutine<R> {
    private val context: CoroutineContext
    private val db: RoomDatabase
    private val inTransaction: Boolean
    private val isReadOnly: Boolean
    private val block: Function1<SupportDatabase, R>
    constructor(
        context: CoroutineContext,
        db: RoomDatabase,
        inTransaction: Boolean,
        isReadOnly: Boolean,
        block: Function1<SupportDatabase, R>) {
        this.context = context
        this.db = db
        this.inTransaction = inTransaction
        this.isReadOnly = isReadOnly
        this.block = block
    }
    suspend fun run():R {
        return withContext(context) {
            // A transaction is used only when requested; otherwise block gets the plain
            // connection.
            val needsTransaction =
                inTransaction
            db.performSuspending(isReadOnly) { transactor ->
                if (!needsTransaction) {
                    block((transactor as ConnectionHolder).connection)
                } else {
                    // Read-only work uses DEFERRED, which takes locks only on first access; writes
                    // use IMMEDIATE, which takes the write lock at once.
                    val transactionMode =
                        if (isReadOnly) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE

                    // A writer outside an open transaction syncs the invalidation tracker first
                    if (!isReadOnly && !transactor.inTransaction()) {
                        db.invalidationTracker.sync()
                    }
                    val result = transactor.withTransaction(transactionMode) { scope ->
                        block((scope as ConnectionHolder).connection)
                    }
                    // Checked again after the transaction returns, so only a writer that is not
                    // nested inside another transaction schedules the refresh.
                    if (!isReadOnly && !transactor.inTransaction()) {
                        db.invalidationTracker.refreshAsync()
                    }
                    result
                }
            }
        }
    }
}
