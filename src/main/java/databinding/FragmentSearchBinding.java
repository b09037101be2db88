package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_search; DataBinderMapperImpl builds it for a root tagged "layout/fragment_search_0". */
public class FragmentSearchBinding extends ViewDataBinding {
    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
