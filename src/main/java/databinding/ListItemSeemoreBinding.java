package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_seemore; DataBinderMapperImpl builds it for a root tagged "layout/list_item_seemore_0". */
public class ListItemSeemoreBinding extends ViewDataBinding {
    public ListItemSeemoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
