package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_image; DataBinderMapperImpl builds it for a root tagged "layout/list_item_image_0". */
public class ListItemImageBinding extends ViewDataBinding {
    public ListItemImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
