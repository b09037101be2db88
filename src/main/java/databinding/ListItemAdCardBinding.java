package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_ad_card; DataBinderMapperImpl builds it for a root tagged "layout/list_item_ad_card_0". */
public class ListItemAdCardBinding extends ViewDataBinding {
    public ListItemAdCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
