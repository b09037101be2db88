package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_tclassification; DataBinderMapperImpl builds it for a root tagged "layout/list_item_tclassification_0". */
public class ListItemTclassificationBinding extends ViewDataBinding {
    public ListItemTclassificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
