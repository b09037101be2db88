package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_reload_nointnet_dark; DataBinderMapperImpl builds it for a root tagged "layout/view_reload_nointnet_dark_0". */
public class ViewReloadNointnetDarkBinding extends ViewDataBinding {
    public ViewReloadNointnetDarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
