package unnamed

import kotlinx.coroutines.CoroutineScope

// No-op suspend handler taking a Float
val NoOpFloatLambda: suspend CoroutineScope.(Float) -> Unit = { }
