package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_loading; DataBinderMapperImpl builds it for a root tagged "layout/view_loading_0". */
public class ViewLoadingBinding extends ViewDataBinding {
    public ViewLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
