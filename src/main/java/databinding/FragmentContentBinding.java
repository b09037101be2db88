package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_content; DataBinderMapperImpl builds it for a root tagged "layout/fragment_content_0". */
public class FragmentContentBinding extends ViewDataBinding {
    public FragmentContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
