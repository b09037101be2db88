package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_circle_dynamic; DataBinderMapperImpl builds it for a root tagged "layout/view_circle_dynamic_0". */
public class ViewCircleDynamicBinding extends ViewDataBinding {
    public ViewCircleDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
