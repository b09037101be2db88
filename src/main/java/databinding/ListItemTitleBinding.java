package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_title; DataBinderMapperImpl builds it for a root tagged "layout/list_item_title_0". */
public class ListItemTitleBinding extends ViewDataBinding {
    public ListItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
