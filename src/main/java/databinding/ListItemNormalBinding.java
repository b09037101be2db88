package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_normal; DataBinderMapperImpl builds it for a root tagged "layout/list_item_normal_0". */
public class ListItemNormalBinding extends ViewDataBinding {
    public ListItemNormalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
