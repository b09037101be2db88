package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_reload_nointnet; DataBinderMapperImpl builds it for a root tagged "layout/view_reload_nointnet_0". */
public class ViewReloadNointnetBinding extends ViewDataBinding {
    public ViewReloadNointnetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
