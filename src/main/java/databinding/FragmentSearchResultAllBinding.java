package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_search_result_all; DataBinderMapperImpl builds it for a root tagged "layout/fragment_search_result_all_0". */
public class FragmentSearchResultAllBinding extends ViewDataBinding {
    public FragmentSearchResultAllBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
