package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_member_exclusive; DataBinderMapperImpl builds it for a root tagged "layout/fragment_member_exclusive_0". */
public class FragmentMemberExclusiveBinding extends ViewDataBinding {
    public FragmentMemberExclusiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
