package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_issuefive; DataBinderMapperImpl builds it for a root tagged "layout/list_item_issuefive_0". */
public class ListItemIssuefiveBinding extends ViewDataBinding {
    public ListItemIssuefiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
