package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_content_qoute; DataBinderMapperImpl builds it for a root tagged "layout/list_item_content_qoute_0". */
public class ListItemContentQouteBinding extends ViewDataBinding {
    public ListItemContentQouteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
