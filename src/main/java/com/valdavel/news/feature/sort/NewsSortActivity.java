/*
 * Lets the user reorder news categories and pick one, in a three-column grid. onCreate builds the
 * binding and NewsSortViewModel, wires the adapter, then registers as the view model's observer;
 * onStart and onPause start and pause the model, and onDestroy stops it. Each model notification
 * reloads the adapter's items. Tapping a tile records its position and name in AppSettings and
 * closes the screen, while drags update the stored position and mark the order as changed.
 */
package com.valdavel.news.feature.sort;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.model.NewsMenu;

import logging.Logger;

import d4.NewsSortViewModel;

import databinding.ActivityNewssortBinding;

import java.util.Observable;
import java.util.Observer;

import repository.NewsMenuRepository;

import config.AppSettings;

@Deprecated
public class NewsSortActivity extends AppCompatActivity implements Observer
{
    private static final String TAG = "NewsSortActivity";

    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper and the
     * runnables that update posts run there.
     */
    private Handler handler = new Handler();
    private NewsSortViewModel viewModel;
    private ActivityNewssortBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupBinding(getString(R.string.title_cate_order));
        setupRecycler(binding.recyclerView);
        // Must come after setupBinding, which creates viewModel; a null model here would throw.
        observeModel(viewModel);

        TVBSApplication.getInstance().trackScreenView("CateOrdering Page");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        TVBSApplication.getInstance().trackGaEvent("cateorder_close", getString(R.string.ga_event_category), "排序頁_關閉_類別排序");

        // Stop observing and stop the view model
        if (viewModel != null)
        {
            viewModel.deleteObserver(this);
            viewModel.stop();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        viewModel.pause();
        // Recomputes selectedPosition from selectedName over AppSettings.categories, e.g. names
        // [A, B, C] with B selected gives 1; an absent name leaves the position unchanged, and
        // with duplicate names the last match wins.
        int i = 0;
        while (i < AppSettings.categories.size())
        {
            if (AppSettings.categories.get(i).newsCategoryName.equals(AppSettings.selectedName))
                AppSettings.selectedPosition = i;
            i++;
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        viewModel.start();
    }

    private void setupBinding(String title)
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newssort);

        viewModel = new NewsSortViewModel(this, title);
        binding.setViewModel(viewModel);

        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    private void setupRecycler(RecyclerView recyclerView)
    {
        // Starts from AppSettings.tabList; update later replaces the items with the view model's
        // list.
        NewsSortAdapter adapter = new NewsSortAdapter(this, binding.recyclerView, AppSettings.tabList);
        adapter.setListener(new NewsSortAdapter.SortListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // Positions index the view model's items, which hold menu ids looked up in
                // NewsMenuRepository.
                Integer menuId = viewModel.getItems().get(position);

                NewsMenu menu = NewsMenuRepository.getInstance(getApplicationContext()).getMenu(menuId);
                TVBSApplication.getInstance().trackGaEvent(String.format("tab_%s", menu.newsCategoryLabel), getString(R.string.ga_event_category), String.format("排序頁_開啟_%s", menu.newsCategoryName));
                TVBSApplication.getInstance().trackFirebaseAction(
                        TAG, "news_toptab",
                        String.format("news_toptab_clickcateorder_%s", menu.newsCategoryLabel),
                        String.format("排序頁_開啟_%s", menu.newsCategoryName));

                // onPause, reached after finish, recomputes selectedPosition from this name
                // against AppSettings.categories.
                AppSettings.selectedPosition = position;
                AppSettings.selectedName = menu.newsCategoryName;
                finish();

                Logger.log("NewsSortActivity", String.format("NEWS_POS:%s", AppSettings.selectedPosition));
            }

            @Override
            public void onMove(int fromPosition, int toPosition)
            {
                Logger.log("NewsSortActivity", String.format("pos:%s fromPosition:%s toPosition:%s", AppSettings.selectedPosition, fromPosition, toPosition));

                if (fromPosition == toPosition) return;

                // Only a drag of the selected tile moves selectedPosition, e.g. a move from 2 to 0
                // sets it to 0.
                if (AppSettings.selectedPosition == fromPosition) AppSettings.selectedPosition = toPosition;

                Logger.log("onMove", String.format("pos:%s name:%s", AppSettings.selectedPosition, AppSettings.selectedName));

                // Reached only for moves to a different position, because of the early return
                // above.
                AppSettings.orderChanged = true;
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void observeModel(Observable observable)
    {
        observable.addObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object arg)
    {
        if (observable instanceof NewsSortViewModel)
        {
            // Posting through handler runs the adapter refresh on the main thread, whatever thread
            // sent the notification.
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The adapter set in setupRecycler is a NewsSortAdapter, so this cast holds.
                    NewsSortAdapter adapter = (NewsSortAdapter) binding.recyclerView.getAdapter();
                    adapter.setItems(((NewsSortViewModel) observable).getItems());
                }
            });
        }
    }
}
