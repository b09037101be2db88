package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_vote_v2; DataBinderMapperImpl builds it for a root tagged "layout/list_item_vote_v2_0". */
public class ListItemVoteV2Binding extends ViewDataBinding {
    public ListItemVoteV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
