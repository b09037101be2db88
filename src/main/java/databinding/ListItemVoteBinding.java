package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_vote; DataBinderMapperImpl builds it for a root tagged "layout/list_item_vote_0". */
public class ListItemVoteBinding extends ViewDataBinding {
    public ListItemVoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
