package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_base; DataBinderMapperImpl builds it for a root tagged "layout/fragment_base_0". */
public class FragmentBaseBinding extends ViewDataBinding {
    public FragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
