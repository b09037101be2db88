package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout beginner_page; DataBinderMapperImpl builds it for a root tagged "layout/beginner_page_0". */
public class BeginnerPageBinding extends ViewDataBinding {
    public BeginnerPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
