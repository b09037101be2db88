package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_marketing; DataBinderMapperImpl builds it for a root tagged "layout/list_item_marketing_0". */
public class ListItemMarketingBinding extends ViewDataBinding {
    public ListItemMarketingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
