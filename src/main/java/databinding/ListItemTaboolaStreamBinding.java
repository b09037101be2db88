package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_taboola_stream; DataBinderMapperImpl builds it for a root tagged "layout/list_item_taboola_stream_0". */
public class ListItemTaboolaStreamBinding extends ViewDataBinding {
    public ListItemTaboolaStreamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
