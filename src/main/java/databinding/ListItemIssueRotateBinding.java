package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_issue_rotate; DataBinderMapperImpl builds it for a root tagged "layout/list_item_issue_rotate_0". */
public class ListItemIssueRotateBinding extends ViewDataBinding {
    public ListItemIssueRotateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
