package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_target; DataBinderMapperImpl builds it for a root tagged "layout/list_item_target_0". */
public class ListItemTargetBinding extends ViewDataBinding {
    public ListItemTargetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
