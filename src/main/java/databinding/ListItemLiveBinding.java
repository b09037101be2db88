package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_live; DataBinderMapperImpl builds it for a root tagged "layout/list_item_live_0". */
public class ListItemLiveBinding extends ViewDataBinding {
    public ListItemLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
