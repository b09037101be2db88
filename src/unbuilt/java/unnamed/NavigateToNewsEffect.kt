/*
 * Switches the current tab to NEWS when navigation parameters are present; null parameters leave
 * the tab unchanged.
 */
package unnamed

class NavigateToNewsEffect(
    private val navigateToNewsParams: LogAttribute?,
    private val currentDestination: ValueHolder<TabDestination>
) {
    suspend fun run() {
        if (navigateToNewsParams != null) {
            currentDestination.value = TabDestination.NEWS
        }
    }
}
