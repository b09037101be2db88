/*
 * Copies the element's snapshot into a new mutable map, then applies transform.
 */
package unnamed

public suspend fun CoroutineContextElement.MapCopyTransform(transform: suspend MutableEntryMap.() -> Unit): MutableEntryMap =
    MutableEntryMap(snapshot().toMutableMap(), false).apply { transform(this) }
