/*
 * Calls com.mparticle.u0.a() only for requests carrying RequestAttributeKeys.key; content is never
 * read.
 */
package unnamed

class MParticleResetAction {
    suspend operator fun invoke(request: HttpRequestBuilder, content: ValidationResult) {
        if (request.attributes.getOrNull(RequestAttributeKeys.key) == null) {
            return
        }
        com.mparticle.u0.a()
    }
}
