package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_live_card_dark; DataBinderMapperImpl builds it for a root tagged "layout/list_item_live_card_dark_0". */
public class ListItemLiveCardDarkBinding extends ViewDataBinding {
    public ListItemLiveCardDarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
