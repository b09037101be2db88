package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_live; DataBinderMapperImpl builds it for a root tagged "layout/fragment_live_0". */
public class FragmentLiveBinding extends ViewDataBinding {
    public FragmentLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
