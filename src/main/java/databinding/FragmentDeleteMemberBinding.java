package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_delete_member; DataBinderMapperImpl builds it for a root tagged "layout/fragment_delete_member_0". */
public class FragmentDeleteMemberBinding extends ViewDataBinding {
    public FragmentDeleteMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
