package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_searchtip; DataBinderMapperImpl builds it for a root tagged "layout/list_item_searchtip_0". */
public class ListItemSearchtipBinding extends ViewDataBinding {
    public ListItemSearchtipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
