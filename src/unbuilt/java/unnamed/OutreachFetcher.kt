/*
 * Sends a GET for the path v1/outreaches? and deserializes the response body into
 * OutreachResponseDto.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class OutreachFetcher(val client: HttpClient) {

    suspend fun fetch(): OutreachResponseDto {
        return client.get("v1/outreaches?").body()
    }
}
