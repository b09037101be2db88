package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_keyview; DataBinderMapperImpl builds it for a root tagged "layout/list_item_keyview_0". */
public class ListItemKeyviewBinding extends ViewDataBinding {
    public ListItemKeyviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
