/*
 * Finds the installed widget providers that belong to this app's own package and passes their
 * class names, as a set, to the widget store's update through ProviderSetUpdater.
 */
package unnamed

import android.appwidget.AppWidgetProviderInfo
import android.content.Context

class AppWidgetProvidersLoader(private val context: Context) {
    suspend operator fun invoke() {
        val helper = AppWidgetHelper(context)
        val packageName = context.packageName
        val potentialWidgets: List<AppWidgetProviderInfo> =
            helper.manager.installedProviders.filter { widgetProviderInfo ->
                widgetProviderInfo.provider.packageName == packageName
            }
        // Only class names are kept, so repeated names collapse into one entry.
        val potentialWidgetSet = potentialWidgets.map { p -> p.provider.className }.toSet()

        helper.store.value.update(ProviderSetUpdater(potentialWidgetSet))
    }
}
