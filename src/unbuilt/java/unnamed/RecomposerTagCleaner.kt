/*
 * Runs a shutdown check in the recomposer's effect context. Afterward, even on failure, it clears
 * the root view's tag if it still holds this recomposer.
 */
package unnamed

import android.view.View
import com.valdavel.news.R

internal suspend fun cleanRecomposerTag(recomposer: Recomposer, rootView: View) {
    try {
        ScriptBuilder.runIn(recomposer.effectCoroutineContext, ShutdownCheck(null))
    } finally {
        if (rootView.findRecomposer() === recomposer) {
            rootView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
