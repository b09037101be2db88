/*
 * Emits the given press to the receiver's interaction source, when present.
 */
package unnamed

suspend fun pressSuspendLambda(receiver: PressHost, press: kg6) {
	receiver.interactionSource?.emit(press)
}
