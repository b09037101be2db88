package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_restricted; DataBinderMapperImpl builds it for a root tagged "layout/view_restricted_0". */
public class ViewRestrictedBinding extends ViewDataBinding {
    public ViewRestrictedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
