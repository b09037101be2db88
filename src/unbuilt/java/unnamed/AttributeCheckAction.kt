/*
 * Checks the call's request attributes for a content-encoding entry and then returns null.
 */
package unnamed

private class AttributeCheckAction {
    suspend operator fun invoke(request: HttpCall): Nothing? {
        val attributes = request.call.request.attributes
        // The follow-up call runs only when that attribute is present.
        if (attributes.getOrNull(ContentEncoding.attributeKey) != null) com.mparticle.u0.a()
        return null
    }
}
