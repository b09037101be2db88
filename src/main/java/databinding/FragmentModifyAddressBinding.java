package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_modify_address; DataBinderMapperImpl builds it for a root tagged "layout/fragment_modify_address_0". */
public class FragmentModifyAddressBinding extends ViewDataBinding {
    public FragmentModifyAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
