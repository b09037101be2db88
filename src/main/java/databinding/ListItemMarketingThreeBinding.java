package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_marketing_three; DataBinderMapperImpl builds it for a root tagged "layout/list_item_marketing_three_0". */
public class ListItemMarketingThreeBinding extends ViewDataBinding {
    public ListItemMarketingThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
