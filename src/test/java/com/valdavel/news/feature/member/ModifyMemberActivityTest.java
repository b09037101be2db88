/*
 * Starts ModifyMemberActivity by a plain intent and checks that its member container holds a
 * ModifyMemberFragment. That fragment's root view must carry the data binding tag of
 * fragment_modify_main. A visible back button must then finish the activity when clicked.
 */
package com.valdavel.news.feature.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valdavel.news.R;
import com.valdavel.news.feature.member.modify.ModifyMemberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModifyMemberActivityTest {
    @Test
    public void opensOnItsFirstPageAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyMemberActivity.class);
        ModifyMemberActivity activity = Robolectric.buildActivity(ModifyMemberActivity.class, intent).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.member_container);
        assertTrue(shown instanceof ModifyMemberFragment);
        // Data binding tags the root of a bound layout as "layout/<name>_0", so this tag names the
        // layout the fragment inflated.
        assertEquals("layout/fragment_modify_main_0", shown.getView().getTag());

        View back = activity.findViewById(R.id.back_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
