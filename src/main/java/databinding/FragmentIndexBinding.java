package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valdavel.news.R;

/** Binding of layout fragment_index; DataBinderMapperImpl builds it for a root tagged "layout/fragment_index_0". */
public class FragmentIndexBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
