package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_search_tip; DataBinderMapperImpl builds it for a root tagged "layout/fragment_search_tip_0". */
public class FragmentSearchTipBinding extends ViewDataBinding {
    public FragmentSearchTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
