/*
 * Holds direct references to the splash screen's image and version text, both looked up once from
 * the root when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout activity_splash; DataBinderMapperImpl builds it for a root tagged "layout/activity_splash_0". */
public class ActivitySplashBinding extends ViewDataBinding {
    public final ImageView splashImage;
    public final TextView versionText;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0);
        splashImage = root.findViewById(R.id.splash_image);
        versionText = root.findViewById(R.id.version_text);
    }
}
