package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_issuefive_small; DataBinderMapperImpl builds it for a root tagged "layout/list_item_issuefive_small_0". */
public class ListItemIssuefiveSmallBinding extends ViewDataBinding {
    public ListItemIssuefiveSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
