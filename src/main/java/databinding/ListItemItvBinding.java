package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_itv; DataBinderMapperImpl builds it for a root tagged "layout/list_item_itv_0". */
public class ListItemItvBinding extends ViewDataBinding {
    public ListItemItvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
