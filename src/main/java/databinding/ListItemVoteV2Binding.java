/*
 * Wraps an inflated list_item_vote_v2 row and caches its image, title and vote-info views, each
 * found once under the root in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout list_item_vote_v2; DataBinderMapperImpl builds it for a root tagged "layout/list_item_vote_v2_0". */
public class ListItemVoteV2Binding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final TextView voteInfo;

    public ListItemVoteV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The field image is found by the id vote_image, and voteInfo by vote_info; a missing id
        // leaves the field null.
        image = root.findViewById(R.id.vote_image);
        title = root.findViewById(R.id.title);
        voteInfo = root.findViewById(R.id.vote_info);
    }
}
