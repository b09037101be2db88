/*
 * Binds the tab order screen: its toolbar, bound as its own ViewActionbarBinding, and its list
 * view. setViewModel copies only the view model's title into the toolbar.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valdavel.news.R;
import d4.NewsSortViewModel;

/** Binding of layout activity_newssort; DataBinderMapperImpl builds it for a root tagged "layout/activity_newssort_0". */
public class ActivityNewssortBinding extends ViewDataBinding {
    public final ViewActionbarBinding toolbar;
    public final RecyclerView recyclerView;

    public ActivityNewssortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar), bindingComponent);
        // The list is only looked up; no tab items are bound here.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /** The toolbar shows the model's title. */
    public void setViewModel(NewsSortViewModel viewModel) {
        // The title is read once per call; NewsSortViewModel's title is final.
        toolbar.setTitle(viewModel.getTitle());
    }
}
