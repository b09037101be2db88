/*
 * Each row holds an Integer that NewsMenuRepository resolves to the menu entry whose label the row
 * shows. The constructor attaches a drag helper to the given RecyclerView. Each drag step first
 * reorders the list, then notifies the RecyclerView, and finally tells the listener.
 */
package com.valdavel.news.feature.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.news.R;

import java.util.List;

import databinding.ListItemSortBinding;
import repository.NewsMenuRepository;

/**
 * The news tabs of the tab order screen, by their positions in the menu, each showing its category's label. A long
 * press picks a tab up and dragging moves it in the list it was given; a tap picks it.
 */
public class NewsSortAdapter extends RecyclerView.Adapter<NewsSortAdapter.Holder> {

    /**
     * Both methods report list indexes as they stand when the event happens.
     */
    public interface SortListener {
        void onItemClick(int position);

        void onMove(int fromPosition, int toPosition);
    }

    private final NewsMenuRepository repository;
    private List<Integer> items;
    private SortListener listener;

    public NewsSortAdapter(Context context, RecyclerView recyclerView, List<Integer> items) {
        this.repository = NewsMenuRepository.getInstance(context);
        this.items = items;
        // Drag flags cover all four directions and swipe flags are 0, so rows can only be dragged,
        // never swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView view, @NonNull RecyclerView.ViewHolder from,
                    @NonNull RecyclerView.ViewHolder to) {
                int fromPosition = from.getBindingAdapterPosition();
                int toPosition = to.getBindingAdapterPosition();
                // Removing and then adding at toPosition moves one element. For [5, 7, 9],
                // dragging 0 to 2 gives [7, 9, 5], which matches notifyItemMoved's single-item
                // move.
                NewsSortAdapter.this.items.add(toPosition, NewsSortAdapter.this.items.remove(fromPosition));
                notifyItemMoved(fromPosition, toPosition);
                if (listener != null) listener.onMove(fromPosition, toPosition);
                // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the
                // dragged view at its new place.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
        // Every row is redrawn because the new list may differ from the old one in length and
        // order.
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ListItemSortBinding item;

        Holder(ListItemSortBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.item.title.setText(repository.getMenu(items.get(position)).newsCategoryLabel);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, not the bound one, so a row moved by a drag reports
            // where it is now.
            if (listener != null) listener.onItemClick(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
