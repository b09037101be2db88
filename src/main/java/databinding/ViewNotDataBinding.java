package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_not_data; DataBinderMapperImpl builds it for a root tagged "layout/view_not_data_0". */
public class ViewNotDataBinding extends ViewDataBinding {
    public ViewNotDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
