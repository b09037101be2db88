package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_sort; DataBinderMapperImpl builds it for a root tagged "layout/list_item_sort_0". */
public class ListItemSortBinding extends ViewDataBinding {
    public ListItemSortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
