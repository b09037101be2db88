package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_event; DataBinderMapperImpl builds it for a root tagged "layout/fragment_event_0". */
public class FragmentEventBinding extends ViewDataBinding {
    public FragmentEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
