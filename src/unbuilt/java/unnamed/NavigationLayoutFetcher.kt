/*
 * Issues a GET to the relative navigation-layout path on the given client and decodes the body as
 * LayoutNavigationResponse.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class NavigationLayoutFetcher(val api: HttpClient) {
    suspend fun fetchNavigationLayout(): LayoutNavigationResponse {
        return api.get("v1/layout/navigation?").body()
    }
}
