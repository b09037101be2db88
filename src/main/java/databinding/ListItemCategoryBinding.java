package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_category; DataBinderMapperImpl builds it for a root tagged "layout/list_item_category_0". */
public class ListItemCategoryBinding extends ViewDataBinding {
    public ListItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
