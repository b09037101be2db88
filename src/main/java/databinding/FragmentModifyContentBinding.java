package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_modify_content; DataBinderMapperImpl builds it for a root tagged "layout/fragment_modify_content_0". */
public class FragmentModifyContentBinding extends ViewDataBinding {
    public FragmentModifyContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
