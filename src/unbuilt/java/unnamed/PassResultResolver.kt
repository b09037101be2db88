/*
 * Repeatedly takes events for the given pass and writes one of three outcomes into the shared
 * result reference: mu4 wrapping the first entry, nu4.a, or lu4.a. The function returns only after
 * writing one of them, and otherwise asks for the next event.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef

internal class PassResultResolver(private val pass: hc6, private val result: ObjectRef<Any?>) {

  suspend operator fun invoke(ad0: ad0) {
    val accepted = lu4.a
    val ad = ad0 as fa8
    // Each iteration fetches a fresh event, and the only ways out are the returns below.
    while (true) {
      val event = ad.b(pass)
      val violations = event.a
      val withFilteredPredicate = violations.any { !ix5.t(it) }
      when (withFilteredPredicate) {
        false -> {
          result.element = mu4(violations[0])
          return
        }
        else -> {
          // An event whose c is 2 ends with nu4.a before any entry is checked.
          if (event.c == 2) {
            result.element = nu4.a
            return
          }
          // Check if there is already a violation on the current pass.
          violations.forEach {
            when (true) {
              // The branch is taken when either condition is true, because both are matched
              // against true.
              it.c(), ix5.L(it, ad.f.x, ad.f()) -> {
                result.element = accepted
                return
              }
            }
          }
          // A change consumed in the final pass cancels as well.
          val finalLayerViolation = ad.b(hc6.Final).a.any { it.c() }
          if (finalLayerViolation) {
            result.element = accepted
            return
          }
        }
      }
    }
  }
}
