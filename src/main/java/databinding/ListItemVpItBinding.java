package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_vp_it; DataBinderMapperImpl builds it for a root tagged "layout/list_item_vp_it_0". */
public class ListItemVpItBinding extends ViewDataBinding {
    public ListItemVpItBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
