/*
 * Exposes the title text and web view found under the root when the binding is built; no data is
 * bound, since the base class is given 0 observable fields.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout fragment_other; DataBinderMapperImpl builds it for a root tagged "layout/fragment_other_0". */
public class FragmentOtherBinding extends ViewDataBinding {
    public final TextView titleView;
    public final WebView webView;

    public FragmentOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title_view);
        webView = root.findViewById(R.id.web_view);
    }
}
