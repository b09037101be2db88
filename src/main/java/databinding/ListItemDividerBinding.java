package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_divider; DataBinderMapperImpl builds it for a root tagged "layout/list_item_divider_0". */
public class ListItemDividerBinding extends ViewDataBinding {
    public ListItemDividerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
