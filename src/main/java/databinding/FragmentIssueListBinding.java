package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout fragment_issue_list; DataBinderMapperImpl builds it for a root tagged "layout/fragment_issue_list_0". */
public class FragmentIssueListBinding extends ViewDataBinding {
    public final TextView titleView;

    public FragmentIssueListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title_view);
    }
}
