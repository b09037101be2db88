package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_vp_talk; DataBinderMapperImpl builds it for a root tagged "layout/list_item_vp_talk_0". */
public class ListItemVpTalkBinding extends ViewDataBinding {
    public ListItemVpTalkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
