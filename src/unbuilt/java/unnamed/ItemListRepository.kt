/*
 * Holds the navigation layout in memory. Refresh fetches it from the remote source and publishes
 * sections as items, visible nav items as groups, and each group title mapped to its children in a
 * concurrent map. Callers observe items and groups as read-only state flows, and updateGroups
 * replaces the groups directly.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ItemListRepository(private val remoteSource: NavigationLayoutFetcher) : ItemRepository {
    private val mutableItems = MutableStateFlow<List<Item>>(emptyList())
    private val mutableGroups = MutableStateFlow<List<Item>>(emptyList())
    private val groupMap = ConcurrentHashMap<String, List<Item>>()

    override val items: StateFlow<Collection<Item>> = mutableItems.asStateFlow()
    override val groups: StateFlow<Collection<Item>> = mutableGroups.asStateFlow()
    override fun getGroupMap(): ConcurrentHashMap<String, List<Item>> {
        return groupMap
    }

    override suspend fun refresh(forceRefresh: Boolean): Results<Unit> {
        // The cache test ignores items, and groups without children never enter the map, so if no
        // group has children the map stays empty and every call fetches again.
        if (!forceRefresh && !mutableGroups.value.isEmpty() && !groupMap.isEmpty()) {
            return Success(Unit)
        }
        return try {
            val layout = remoteSource.fetchNavigationLayout().layout

            mutableItems.value = layout.sections.map { FileUtils.fromSection(it) }

            // Navigation items with code 996 or 993 are left out.
            val visibleNavItems = layout.navItems.filter { navItem ->
                val code = navItem.code.toString()
                code != "996" && code != "993"
            }

            mutableGroups.value = visibleNavItems.map { FileUtils.fromNavItem(it) }

            // Cleared before refilling so titles missing from the new layout do not linger.
            groupMap.clear()
            visibleNavItems.forEach { navItem ->
                val groupTitle = FileUtils.fromNavItem(navItem).title
                val children = navItem.children?.list?.map { FileUtils.fromNavItem(it) }.orEmpty()
                if (!children.isEmpty()) {
                    // A group with children gets an extra first entry, a nav item titled with the
                    // group title plus a fixed suffix; a group with an empty child list gets no
                    // entry.
                    val overview = FileUtils.fromNavItem(NavItem(navItem.title + "總覽"))
                    groupMap[groupTitle] = listOf(overview) + children
                }
            }

            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Values already assigned to items or groups before the error stay in place.
            Failure(Results.create(e))
        }
    }

    override fun updateGroups(uiGroups: ArrayList<Item>) {
        mutableGroups.value = uiGroups
    }
}
