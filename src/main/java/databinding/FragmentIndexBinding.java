package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_index; DataBinderMapperImpl builds it for a root tagged "layout/fragment_index_0". */
public class FragmentIndexBinding extends ViewDataBinding {
    public FragmentIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
