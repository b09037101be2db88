package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_normal_left; DataBinderMapperImpl builds it for a root tagged "layout/list_item_normal_left_0". */
public class ListItemNormalLeftBinding extends ViewDataBinding {
    public ListItemNormalLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
