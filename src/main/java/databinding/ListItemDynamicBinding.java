package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_dynamic; DataBinderMapperImpl builds it for a root tagged "layout/list_item_dynamic_0". */
public class ListItemDynamicBinding extends ViewDataBinding {
    public ListItemDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
