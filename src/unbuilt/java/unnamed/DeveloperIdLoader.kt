/*
 * Fetches the Firebase installation id and stores it, or LoadFailed if that fails, in the view
 * model's UI state.
 */
package unnamed

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class DeveloperIdLoader(private val viewModel: DeveloperViewModel) {
    suspend fun load() {
        val developerId = try {
            (FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java) as FirebaseInstallations).id.await().let { Loaded(it) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of being logged and
            // recorded as a failure.
            throw e
        } catch (e: Exception) {
            Logger.log(e, 5, "DeveloperViewModel", "Failed to get Firebase installation id")
            LoadFailed
        }
        // The update applies the copy atomically and leaves the other UI state fields as they are.
        viewModel.uiState.update {
            it.copy(developerIdResult = developerId)
        }
    }
}
