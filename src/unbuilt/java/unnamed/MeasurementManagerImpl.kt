/*
 * Adapts a suspending MeasurementService to calls that return futures. Each supported call starts
 * an async coroutine on Dispatchers.Default and converts its Deferred to a ListenableFuture. The
 * method therefore returns at once, and the delegate's result or exception arrives through the
 * future.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Forwards measurement calls to [delegate] on a background coroutine scope and exposes each
 * result as a [ListenableFuture].
 */
class MeasurementManagerImpl(val delegate: MeasurementService) :
    MeasurementManager() {

    /**
     * A fresh scope with no parent job is made for each call, so the work is not bound to any
     * lifecycle in this class.
     */
    override fun getMeasurementApiStatus(): ListenableFuture<Int> =
        CoroutineScope(Dispatchers.Default).async {
            delegate.measurementApiStatus()
        }.asListenableFuture()

    fun registerWebSource(request: WebSourceParams): ListenableFuture<Unit> =
        throw NullPointerException()

    fun registerWebTrigger(request: WebTriggerParams): ListenableFuture<Unit> =
        throw NullPointerException()

    fun registerSource(uri: Uri, inputEvent: InputEvent?): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            delegate.registerSource(uri, inputEvent)
        }.asListenableFuture()

    override fun registerTrigger(uri: Uri): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            delegate.registerTrigger(uri)
        }.asListenableFuture()

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> =
        throw NullPointerException()

    fun registerSourceBatch(request: ReceiverRequest): ListenableFuture<Unit> =
        throw NullPointerException()

}
