package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_marketing_two; DataBinderMapperImpl builds it for a root tagged "layout/list_item_marketing_two_0". */
public class ListItemMarketingTwoBinding extends ViewDataBinding {
    public ListItemMarketingTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
