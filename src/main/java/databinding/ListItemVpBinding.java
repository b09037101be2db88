package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_vp; DataBinderMapperImpl builds it for a root tagged "layout/list_item_vp_0". */
public class ListItemVpBinding extends ViewDataBinding {
    public ListItemVpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
