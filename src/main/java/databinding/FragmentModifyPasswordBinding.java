package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_modify_password; DataBinderMapperImpl builds it for a root tagged "layout/fragment_modify_password_0". */
public class FragmentModifyPasswordBinding extends ViewDataBinding {
    public FragmentModifyPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
