package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import org.json.JSONObject
import java.util.concurrent.CancellationException

/** The app's API for push tokens. */
class TokenRemote(val api: TokenApi)

class TokenApi(private val client: HttpClient) {
    /**
     * Registers this install's push token with the flag whether pushes are on, in place of [previousToken] when
     * there was one. A call that fails answers SearchFailure.
     */
    suspend fun registerToken(token: String, previousToken: String?, enabled: Boolean): SearchResult = try {
        val body = JSONObject().put("token", token).put("previous_token", previousToken ?: JSONObject.NULL)
            .put("enabled", enabled)
        client.post("v1/notifications/tokens") {
            setBody(TextContent(body.toString(), ContentType.Application.Json))
        }
        SearchSuccess(null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SearchFailure(SyncError(e.message))
    }
}
