/*
 * Wraps the inflated view_actionbar layout: it exposes the back and right buttons and keeps the
 * title both in mTitle and in the title text view, which setTitle updates together.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout view_actionbar; DataBinderMapperImpl builds it for a root tagged "layout/view_actionbar_0". */
public class ViewActionbarBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView rightButton;
    /**
     * Private, so the shown title changes only through setTitle, which keeps it equal to mTitle.
     */
    private final TextView titleView;
    private String mTitle;

    public ViewActionbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.back_button);
        rightButton = root.findViewById(R.id.right_button);
        titleView = root.findViewById(R.id.title_view);
    }

    public void setTitle(String title) {
        mTitle = title;
        titleView.setText(title);
    }

    /**
     * Returns the last value passed to setTitle, or null before any call, not text read back from
     * the view.
     */
    public String getTitle() {
        return mTitle;
    }
}
