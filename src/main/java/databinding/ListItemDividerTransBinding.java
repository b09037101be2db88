package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_divider_trans; DataBinderMapperImpl builds it for a root tagged "layout/list_item_divider_trans_0". */
public class ListItemDividerTransBinding extends ViewDataBinding {
    public ListItemDividerTransBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
