package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_target_or; DataBinderMapperImpl builds it for a root tagged "layout/list_item_target_or_0". */
public class ListItemTargetOrBinding extends ViewDataBinding {
    public ListItemTargetOrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
