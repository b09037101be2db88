package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_ad; DataBinderMapperImpl builds it for a root tagged "layout/list_item_ad_0". */
public class ListItemAdBinding extends ViewDataBinding {
    public ListItemAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
