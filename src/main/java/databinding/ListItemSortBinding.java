package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout list_item_sort; DataBinderMapperImpl builds it for a root tagged "layout/list_item_sort_0". */
public class ListItemSortBinding extends ViewDataBinding {
    public final TextView title;

    public ListItemSortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
    }
}
