package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_taboola_thumbnails; DataBinderMapperImpl builds it for a root tagged "layout/list_item_taboola_thumbnails_0". */
public class ListItemTaboolaThumbnailsBinding extends ViewDataBinding {
    public ListItemTaboolaThumbnailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
