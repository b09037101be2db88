/*
 * The list state lives in fields shared by the scroll listener, the page loads and the adapter.
 * showCategory resets those fields and asks for the first page, loadNextPage appends each page
 * that arrives, and the adapter reads items directly. Both the menu fetch and the page loads
 * observe on the view's lifecycle and write to the binding's RecyclerView, so they need the view
 * to exist.
 */
package news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.news.R;
import com.valdavel.news.core.network.client.KtorClient;
import com.valdavel.news.main.repository.MainRepository;
import com.valdavel.news.model.ListNewsItem;
import com.valdavel.news.model.NewsItem;
import com.valdavel.news.model.NewsMenu;

import java.util.ArrayList;
import java.util.List;

import config.AppSettings;
import databinding.FragmentIndexBinding;
import io.ktor.client.HttpClient;
import databinding.ListItemNormalBinding;
import de.greenrobot.event.EventBus;
import event.NewsTypes;
import repository.NewsMenuRepository;
import results.Resource;

/**
 * The news tab of TVBSActivity: the news list of the menu's first category, fetched from the news API a page at a
 * time; the next page loads when the list is scrolled to its end. The menu is the one NewsMenuRepository holds, or
 * fetched (and handed to it) when it holds none. Tapping an item posts its NewsTypes event, which TVBSActivity opens.
 * Back at the front, it shows the tab picked on the tab order screen (NewsSortActivity) instead, if one was picked.
 */
public class NewsFragment extends Fragment {

    private FragmentIndexBinding binding;
    private HttpClient client;
    private MainRepository repository;
    private final List<NewsItem> items = new ArrayList<>();
    /**
     * The category being shown; it stays null until a menu arrives, which stops loadNextPage from
     * sending any request.
     */
    private String category;
    /**
     * The last page loaded. showCategory sets it to 0, so the first request asks for page 1; after
     * that it takes the page number each answer reports.
     */
    private int page;
    private boolean hasMore;
    /**
     * Set while a request is out, so the repeated onScrolled calls at the end of the list send
     * only one request.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, container, false);
        // Each view gets its own client, and onDestroyView closes it.
        client = KtorClient.Companion.create(getString(R.string.api_domain));
        repository = new MainRepository(client, requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new NewsAdapter());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached, or when the list is
                // shorter than the screen; loadNextPage drops the call while a load is running or
                // after the last page.
                if (!recyclerView.canScrollVertically(1)) loadNextPage();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NewsMenuRepository menus = NewsMenuRepository.getInstance(requireContext());
        // When menus are already held, they are used without a fetch.
        if (!menus.getMenus().isEmpty()) {
            showCategory(menus.getMenus().get(0));
            return;
        }
        FlowLiveDataConversions.asLiveData(repository.getMenus()).observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                List<NewsMenu> fetched = ((Resource.Success<List<NewsMenu>>) result).getData();
                // update also stores the menus in AppSettings.categories and in the cache, so
                // later views skip this fetch. Only a Success changes anything; on an Error or
                // Failure the list stays empty.
                menus.update(fetched);
                if (!fetched.isEmpty()) showCategory(fetched.get(0));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing switches when no tab was picked or the picked position is past the menu, such as
        // position 5 of a three-category menu. A category that is already shown is not reloaded.
        if (AppSettings.selectedName == null || AppSettings.selectedPosition >= AppSettings.categories.size()) return;
        NewsMenu picked = AppSettings.categories.get(AppSettings.selectedPosition);
        if (!picked.newsCategoryName.equals(category)) showCategory(picked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        client.close();
    }

    private void showCategory(NewsMenu menu) {
        category = menu.newsCategoryName;
        page = 0;
        hasMore = true;
        loading = false;
        items.clear();
        // The adapter is told about the clear before the load, so no rows from the old category
        // stay on screen while the first page is fetched.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        loadNextPage();
    }

    private void loadNextPage() {
        if (category == null || loading || !hasMore) return;
        loading = true;
        // The category asked for is kept, so the answer can be checked against the category shown
        // when the answer arrives.
        String asked = category;
        FlowLiveDataConversions.asLiveData(repository.getNewsList(category, page + 1)).observe(getViewLifecycleOwner(), result -> {
            // A page of a category no longer shown (another was picked meanwhile) is dropped.
            if (!asked.equals(category)) return;
            loading = false;
            if (result instanceof Resource.Success) {
                MainRepository.NewsPage next = ((Resource.Success<MainRepository.NewsPage>) result).getData();
                // The page number and hasMore from the answer decide the next request; for
                // example, page 2 with hasMore false stops any further loads.
                page = next.getPage();
                hasMore = next.getHasMore();
                // The new rows are added after the existing ones and announced as an inserted
                // range, so rows already shown are not bound again.
                int start = items.size();
                items.addAll(next.getItems());
                binding.recyclerView.getAdapter().notifyItemRangeInserted(start, next.getItems().size());
            }
        });
    }

    private class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ListItemNormalBinding item;

            Holder(ListItemNormalBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_normal, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            NewsItem news = items.get(position);
            holder.item.title.setText(news.getTitle());
            holder.item.time.setText(news.getCategoryLabel() + "  " + news.getTime());
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens rather than when the row was bound, so
                // it is still correct after later inserts.
                int at = holder.getBindingAdapterPosition();
                // The item's newsType number is used as a NewsType ordinal. The event carries a
                // copy of the list, the tapped index and whether more pages exist, and NewsTypes
                // takes the opened item from that index.
                EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.values()[items.get(at).getNewsType()],
                        new ListNewsItem<>(new ArrayList<>(items)), at, hasMore));
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
