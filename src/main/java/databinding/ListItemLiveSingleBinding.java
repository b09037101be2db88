package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_live_single; DataBinderMapperImpl builds it for a root tagged "layout/list_item_live_single_0". */
public class ListItemLiveSingleBinding extends ViewDataBinding {
    public ListItemLiveSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
