package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_polling; DataBinderMapperImpl builds it for a root tagged "layout/list_item_polling_0". */
public class ListItemPollingBinding extends ViewDataBinding {
    public ListItemPollingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
