package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_issue_list; DataBinderMapperImpl builds it for a root tagged "layout/fragment_issue_list_0". */
public class FragmentIssueListBinding extends ViewDataBinding {
    public FragmentIssueListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
