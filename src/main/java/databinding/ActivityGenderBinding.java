package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.valdavel.news.R;

/** Binding of layout activity_gender; DataBinderMapperImpl builds it for a root tagged "layout/activity_gender_0". */
public class ActivityGenderBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final RadioButton radioMale;
    public final RadioButton radioFemale;
    public final RadioButton radioOther;
    public final LinearLayout btnBirthday;
    public final TextView textBirthday;
    public final CheckBox checkboxNoBirthday;
    public final TextView textNoBirthday;
    public final CheckBox checkboxPolicy;
    public final TextView textPolicy;
    public final Button btnNext;

    public ActivityGenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnBack = root.findViewById(R.id.btn_back);
        radioMale = root.findViewById(R.id.radio_male);
        radioFemale = root.findViewById(R.id.radio_female);
        radioOther = root.findViewById(R.id.radio_other);
        btnBirthday = root.findViewById(R.id.btn_birthday);
        textBirthday = root.findViewById(R.id.text_birthday);
        checkboxNoBirthday = root.findViewById(R.id.checkbox_no_birthday);
        textNoBirthday = root.findViewById(R.id.text_no_birthday);
        checkboxPolicy = root.findViewById(R.id.checkbox_policy);
        textPolicy = root.findViewById(R.id.text_policy);
        btnNext = root.findViewById(R.id.btn_next);
    }
}
