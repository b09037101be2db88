package live;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The live tab's state shared through the activity: which of its pages is selected.
 */
public class LiveViewModel extends ViewModel {
    private final MutableLiveData<Integer> tabIndex = new MutableLiveData<>();

    /**
     * Selects a page of the live tab (1 is where a live video plays).
     */
    public void setTabIndex(int index) {
        tabIndex.setValue(index);
    }
}
