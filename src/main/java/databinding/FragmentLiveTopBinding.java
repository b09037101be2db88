package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_live_top; DataBinderMapperImpl builds it for a root tagged "layout/fragment_live_top_0". */
public class FragmentLiveTopBinding extends ViewDataBinding {
    public FragmentLiveTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
