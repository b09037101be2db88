package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_search_result; DataBinderMapperImpl builds it for a root tagged "layout/fragment_search_result_0". */
public class FragmentSearchResultBinding extends ViewDataBinding {
    public FragmentSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
