package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_delete_member_reason; DataBinderMapperImpl builds it for a root tagged "layout/fragment_delete_member_reason_0". */
public class FragmentDeleteMemberReasonBinding extends ViewDataBinding {
    public FragmentDeleteMemberReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
