package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valdavel.news.R;

/** Binding of layout item_vp_vote (the vote row); its root is tagged "layout/item_vp_vote_0". */
public class ItemVpVoteBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ItemVpVoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
