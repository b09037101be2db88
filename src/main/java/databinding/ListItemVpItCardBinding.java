package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_vp_it_card; DataBinderMapperImpl builds it for a root tagged "layout/list_item_vp_it_card_0". */
public class ListItemVpItCardBinding extends ViewDataBinding {
    public ListItemVpItCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
