/*
 * Binds the modify-member layout's toolbar. The included actionbar view becomes its own
 * ViewActionbarBinding, built with this binding's component.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout activity_modify_member; DataBinderMapperImpl builds it for a root tagged "layout/activity_modify_member_0". */
public class ActivityModifyMemberBinding extends ViewDataBinding {
    public final ViewActionbarBinding toolbar;

    public ActivityModifyMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This binding never sets the toolbar's title; only the toolbar binding is exposed.
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar), bindingComponent);
    }
}
