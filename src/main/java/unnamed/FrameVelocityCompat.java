package unnamed;

import android.view.View;

public abstract class FrameVelocityCompat {
    /**
     * Any LinkageError from the platform call makes this method do nothing.
     */
    public static void applyVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
            // the method may be missing at runtime
        }
    }
}
