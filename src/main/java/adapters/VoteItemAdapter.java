/*
 * Feeds a RecyclerView from its own list of DynamicItem cards. setData swaps the list and redraws,
 * onCreateViewHolder inflates a bound card layout, and onBindViewHolder fills it with the item's
 * title, vote text and image.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valdavel.news.R;
import com.valdavel.news.model.bean.DynamicItem;

import java.util.ArrayList;
import java.util.List;

import databinding.ListItemVoteV2Binding;

/** The vote cards of a vote row: each shows its picture, title and days left with the votes so far. */
public class VoteItemAdapter extends RecyclerView.Adapter<VoteItemAdapter.Holder> {
    /**
     * The adapter's own copy of the cards. setData fills it from the caller's list, so later
     * changes to that list do not reach the adapter until setData runs again.
     */
    private final List<DynamicItem> items = new ArrayList<>();

    static class Holder extends RecyclerView.ViewHolder {
        final ListItemVoteV2Binding item;

        Holder(ListItemVoteV2Binding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    /** Shows these cards in place of the ones shown; null shows none. */
    public void setData(List<DynamicItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the view itself.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_vote_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DynamicItem vote = items.get(position);
        holder.item.title.setText(vote.getTitle());
        holder.item.voteInfo.setText(vote.showVote());
        // The request is tied to the item view, and loading into the same ImageView cancels any
        // load left over from a recycled card.
        Glide.with(holder.itemView).load(vote.getImg()).into(holder.item.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
