package unnamed

/** The result of a call to the app's API: its data, or the error it failed with. */
sealed class SearchResult

class SearchSuccess(val data: Any?) : SearchResult()

class SearchFailure(val error: SyncError) : SearchResult()
