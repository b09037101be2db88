package unnamed

/** Suspends via [so9.s] for the value read from the owner's configuration, then invokes [v81.K]. */
internal class DelayedInvokeContinuation(
  private val owner: v81
) {
  suspend fun run() {
    val duration = (ix5.C(owner, kd1.t) as hf9).b()
    // The invoke runs only after so9.s returns; a null K is skipped.
    so9.s(duration)
    owner.K?.invoke()
  }
}
