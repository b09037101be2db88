package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_authorinfo; DataBinderMapperImpl builds it for a root tagged "layout/list_item_authorinfo_0". */
public class ListItemAuthorinfoBinding extends ViewDataBinding {
    public ListItemAuthorinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
