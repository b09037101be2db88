/*
 * Contract for a component that builds an AnimatorSet or a list of animators for opening or
 * expanding, and that is told its running, expanded and ended states.
 */
package unnamed;

import android.animation.AnimatorSet;

import java.util.List;

public interface TransitionController {
    void create();

    AnimatorSet createAnimator(boolean shouldAnimateOpen);

    void setRunning(boolean isRunning);

    List createAnimators(boolean willExpand);

    void end();

    void setExpanded(boolean expanded);
}
