/*
 * Holds the views of the gender and birthday sign-up page, each looked up by id once when the
 * binding is built from the activity_gender root. It binds no variables, so it never updates these
 * views on its own.
 */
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
        // A local field count of 0: nothing is observed for changes.
        super(bindingComponent, root, 0);
        // Field names differ from the ids they read. The back button is the leave view, and the
        // policy checkbox and its text are the statement and statement-card views.
        btnBack = root.findViewById(R.id.gender_btn_leave);
        radioMale = root.findViewById(R.id.gender_radio_male);
        radioFemale = root.findViewById(R.id.gender_radio_female);
        radioOther = root.findViewById(R.id.gender_radio_other);
        btnBirthday = root.findViewById(R.id.gender_birthday_btn);
        textBirthday = root.findViewById(R.id.gender_birthday_text);
        // The checkbox and its label have near-mirrored ids, and each field takes exactly the id
        // shown, so swapping one would bind the wrong view type.
        checkboxNoBirthday = root.findViewById(R.id.gender_nobirthday_checkbox);
        textNoBirthday = root.findViewById(R.id.gender_checkbox_nobirthday);
        checkboxPolicy = root.findViewById(R.id.gender_statement);
        textPolicy = root.findViewById(R.id.gender_statement_card);
        btnNext = root.findViewById(R.id.gender_btn_next);
    }
}
