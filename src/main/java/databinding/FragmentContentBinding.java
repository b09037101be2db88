package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout fragment_content; DataBinderMapperImpl builds it for a root tagged "layout/fragment_content_0". */
public class FragmentContentBinding extends ViewDataBinding {
    public final TextView titleView;

    public FragmentContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title_view);
    }
}
