package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_content_padding0; DataBinderMapperImpl builds it for a root tagged "layout/list_item_content_padding0_0". */
public class ListItemContentPadding0Binding extends ViewDataBinding {
    public ListItemContentPadding0Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
