package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_live_card; DataBinderMapperImpl builds it for a root tagged "layout/list_item_live_card_0". */
public class ListItemLiveCardBinding extends ViewDataBinding {
    public ListItemLiveCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
