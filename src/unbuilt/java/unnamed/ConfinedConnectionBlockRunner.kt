/*
 * Runs the stored suspending block with the stored sd6 value as its receiver and returns what the
 * block returns.
 */
package unnamed

internal class ConfinedConnectionBlockRunner<R>(private val block: suspend sd6.() -> R, private val confinedConnection: sd6) {

  suspend operator fun invoke(): R {
    return block.invoke(confinedConnection)
  }
}
