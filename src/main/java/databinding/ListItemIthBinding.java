package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_ith; DataBinderMapperImpl builds it for a root tagged "layout/list_item_ith_0". */
public class ListItemIthBinding extends ViewDataBinding {
    public ListItemIthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
