package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_member_exclusive; DataBinderMapperImpl builds it for a root tagged "layout/list_item_member_exclusive_0". */
public class ListItemMemberExclusiveBinding extends ViewDataBinding {
    public ListItemMemberExclusiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
