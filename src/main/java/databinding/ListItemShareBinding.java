package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_share; DataBinderMapperImpl builds it for a root tagged "layout/list_item_share_0". */
public class ListItemShareBinding extends ViewDataBinding {
    public ListItemShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
