/*
 * Converts the Android capture area into a PixelRect, captures that region of the session, and
 * hands the result back to the callback as an Android Rect.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

public suspend fun ScrollCaptureContinuation(
    capturer: ScrollCaptureController,
    session: ScrollCaptureSession,
    captureArea: Rect,
    onComplete: Consumer<Rect>
) {
    onComplete.accept(
        capturer.captureRegion(
            session,
            PixelRect(
                captureArea.left,
                captureArea.top,
                captureArea.right,
                captureArea.bottom
            ),
        ).toAndroidRect()
    )
}
