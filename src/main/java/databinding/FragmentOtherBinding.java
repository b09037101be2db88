package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_other; DataBinderMapperImpl builds it for a root tagged "layout/fragment_other_0". */
public class FragmentOtherBinding extends ViewDataBinding {
    public FragmentOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
