/*
 * Looks up the main screen's bottom navigation and full-screen container once, when the binding is
 * built over the activity_tvbs root; it binds no variables.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.valdavel.news.R;

/** Binding of layout activity_tvbs; DataBinderMapperImpl builds it for a root tagged "layout/activity_tvbs_0". */
public class ActivityAppBinding extends ViewDataBinding {
    public final BottomNavigationViewEx bottomNavigation;
    public final FrameLayout fullscreenContainer;

    public ActivityAppBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0: the binding observes no values for changes.
        super(bindingComponent, root, 0);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
        // Each field is null when the layout has no view with that id.
        fullscreenContainer = root.findViewById(R.id.fullscreen_container);
    }
}
