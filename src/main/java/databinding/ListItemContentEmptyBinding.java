package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_content_empty; DataBinderMapperImpl builds it for a root tagged "layout/list_item_content_empty_0". */
public class ListItemContentEmptyBinding extends ViewDataBinding {
    public ListItemContentEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
