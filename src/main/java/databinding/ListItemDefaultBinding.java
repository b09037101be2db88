package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_default; DataBinderMapperImpl builds it for a root tagged "layout/list_item_default_0". */
public class ListItemDefaultBinding extends ViewDataBinding {
    public ListItemDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
