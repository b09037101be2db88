/*
 * Posts push token data as a JSON body to the notification tokens endpoint.
 */
package unnamed

class PushTokenRegistrar(private val client: ApiService) {
    suspend fun registerToken(pushTokenData: PushTokenRequest) {
        client.post("v1/notifications/tokens") {
            contentType(ContentType.Application.Json)
            setBody(pushTokenData)
        }
    }
}
