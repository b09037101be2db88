package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_live_horizontal; DataBinderMapperImpl builds it for a root tagged "layout/list_item_live_horizontal_0". */
public class ListItemLiveHorizontalBinding extends ViewDataBinding {
    public ListItemLiveHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
