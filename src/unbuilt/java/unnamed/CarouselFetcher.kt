/*
 * Sends a GET to the carousel endpoint with the map's entries added as query parameters, then
 * decodes the body as CarouselResponse.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.LinkedHashMap

class CarouselFetcher(val client: HttpClient) {
    suspend fun fetchCarousel(params: LinkedHashMap<String, String?>): CarouselResponse =
        client.get("v1/carousel?") {
            // Entries are added in the LinkedHashMap's insertion order, and Ktor's parameter skips
            // entries whose value is null.
            params.forEach { (key, value) -> parameter(key, value) }
        }.body()
}
