package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_content; DataBinderMapperImpl builds it for a root tagged "layout/list_item_content_0". */
public class ListItemContentBinding extends ViewDataBinding {
    public ListItemContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
