/*
 * Sets one key in the store's data store through editEntries.
 */
package unnamed

suspend fun storeEntryWriter(
	store: EntryStore,
	key: StoreKey,
	value: Any?
) = editEntries(store.dataStore) { entries ->
	entries.set(key, value)
}
