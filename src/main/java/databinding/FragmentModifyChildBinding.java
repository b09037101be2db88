package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_modify_child; DataBinderMapperImpl builds it for a root tagged "layout/fragment_modify_child_0". */
public class FragmentModifyChildBinding extends ViewDataBinding {
    public FragmentModifyChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
