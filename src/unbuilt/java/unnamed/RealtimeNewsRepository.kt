/*
 * Sends a Ktor GET for realtime articles and decodes the body into RealtimeNewsResponse.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.LinkedHashMap

class RealtimeNewsRepository(
    val apiService: HttpClient,
) {

    suspend fun fetchRealtimeNews(params: LinkedHashMap<String, Any?>): RealtimeNewsResponse {
        return apiService.get("v1/articles/realtime?") {
            // Entries are added in the map's insertion order, and Ktor skips parameters whose
            // value is null.
            params.forEach { (key, value) ->
                parameter(key, value)
            }
        }.body()
    }
}
