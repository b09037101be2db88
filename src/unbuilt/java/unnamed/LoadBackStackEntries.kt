/*
 * Loads entry groups from the owner's repository, maps each group and its items into EntryGroup
 * and EntryItem, and reports loaded or failed state through the owner's flow.
 */
package unnamed

suspend fun loadBackStackEntries(owner: BackStackEntriesOwner) {
  val result = owner.source.repository.load()
  if (result is SearchSuccess) {
    val groups = result.data as List<EntryGroupDto>
    val mappedGroups = groups.map { group ->
      val items = group.items.map { item -> EntryItem(item.name, item.url, item.license) }
      EntryGroup(group.title, group.id, items)
    }
    owner.flow.updateState(null, EntriesLoaded(mappedGroups))
  }
  if (result is SearchError) {
    owner.flow.updateState(null, EntriesFailed(result.error))
  }
}
