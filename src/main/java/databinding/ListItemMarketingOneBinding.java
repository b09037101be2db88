package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_marketing_one; DataBinderMapperImpl builds it for a root tagged "layout/list_item_marketing_one_0". */
public class ListItemMarketingOneBinding extends ViewDataBinding {
    public ListItemMarketingOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
