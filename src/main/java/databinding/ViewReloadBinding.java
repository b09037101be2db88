package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_reload; DataBinderMapperImpl builds it for a root tagged "layout/view_reload_0". */
public class ViewReloadBinding extends ViewDataBinding {
    public ViewReloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
