/*
 * Inflates item_vp_vote, binds two vote items parsed from JSON through VpVoteViewHolder, then
 * measures and lays out the row at 400 px wide. It checks the cards' text and their horizontal
 * placement. A RecyclerView creates its child views during layout, which is why measure and layout
 * come before any child is read.
 */
package com.valdavel.news.viewholder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdavel.news.R;
import com.valdavel.news.model.bean.DynamicItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import databinding.ItemVpVoteBinding;

@RunWith(RobolectricTestRunner.class)
public class VpVoteViewHolderTest {
    @Test
    public void voteRowShowsItsCardsWithTheNextPeeking() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.item_vp_vote, null);
        VpVoteViewHolder holder = new VpVoteViewHolder(new ItemVpVoteBinding(null, root));
        List<DynamicItem> votes = new Gson().fromJson("[{\"id\":\"v1\",\"title\":\"投票一\",\"img\":\"\",\"join_num\":12,"
                + "\"reciprocal_days\":3},{\"id\":\"v2\",\"title\":\"投票二\",\"img\":\"\",\"join_num\":0,\"reciprocal_days\":5}]",
                new TypeToken<List<DynamicItem>>() { }.getType());
        holder.bindItems(votes);

        // The height is left unspecified so the row takes its content's height, which then sets
        // the layout bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 400, root.getMeasuredHeight());
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("投票一", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // A non-zero join_num adds the vote count after the days; join_num 0 leaves only the days,
        // as the second card shows.
        assertEquals("3天後結束．12人已投", ((TextView) first.findViewById(R.id.vote_info)).getText().toString());
        assertEquals("5天後結束", ((TextView) list.getChildAt(1).findViewById(R.id.vote_info)).getText().toString());
        // 16 px start padding, each card 80% of the remaining 384 px, 16 px apart.
        assertEquals(16, first.getLeft());
        // 80% of 384 is 307.2, which becomes 307 px.
        assertEquals(307, first.getWidth());
        // 16 + 307 + 16 puts the second card's left edge at 339, so 61 px of it falls inside the
        // 400 px row.
        assertEquals(16 + 307 + 16, list.getChildAt(1).getLeft());
    }
}
