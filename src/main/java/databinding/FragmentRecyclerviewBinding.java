package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_recyclerview; DataBinderMapperImpl builds it for a root tagged "layout/fragment_recyclerview_0". */
public class FragmentRecyclerviewBinding extends ViewDataBinding {
    public FragmentRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
