package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.valdavel.news.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * MainActivity's back handling: back goes up the nav controller's back stack; on its first screen a first press
 * asks for a second one, and a second press within two seconds closes the activity.
 */
class ContentBlock(
    private val navController: NavHostController,
    private val backPressed: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : () -> Unit {
    override fun invoke() {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            return
        }
        if (backPressed.value) {
            (context as Activity).finish()
            return
        }
        backPressed.value = true
        Toast.makeText(context, R.string.press_back_again, Toast.LENGTH_SHORT).show()
        scope.launch {
            delay(2000)
            backPressed.value = false
        }
    }
}
