package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_modify_main; DataBinderMapperImpl builds it for a root tagged "layout/fragment_modify_main_0". */
public class FragmentModifyMainBinding extends ViewDataBinding {
    public FragmentModifyMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
