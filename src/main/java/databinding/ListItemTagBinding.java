package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_tag; DataBinderMapperImpl builds it for a root tagged "layout/list_item_tag_0". */
public class ListItemTagBinding extends ViewDataBinding {
    public ListItemTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
