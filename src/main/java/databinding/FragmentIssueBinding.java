package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_issue; DataBinderMapperImpl builds it for a root tagged "layout/fragment_issue_0". */
public class FragmentIssueBinding extends ViewDataBinding {
    public FragmentIssueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
