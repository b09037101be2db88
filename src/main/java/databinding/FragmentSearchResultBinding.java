package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout fragment_search_result; DataBinderMapperImpl builds it for a root tagged "layout/fragment_search_result_0". */
public class FragmentSearchResultBinding extends ViewDataBinding {
    public final TextView titleView;

    public FragmentSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title_view);
    }
}
