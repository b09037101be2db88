/*
 * Forwards adapter change notifications into a RecyclerView. Each range callback first asserts the
 * view is not in layout or scroll. It then queues an update op in mAdapterHelper with a type code
 * (1 insert, 2 remove, 4 change, 8 move) and records that code in existingUpdateTypes.
 * triggerUpdate runs only when the queue goes from empty to one op. triggerUpdate either posts the
 * view's child-update runnable for the next animation frame or requests a layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewUpdateCallback extends AdapterDataChangeObserver {
    public final RecyclerView recyclerView;

    public RecyclerViewUpdateCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.assertNotInLayoutOrScroll(null);
        // A full change marks the structure as changed and invalidates all items; layout is
        // requested here only when no queued ops are pending.
        recyclerView.mState.mStructureChanged = true;
        recyclerView.processDataSetCompletelyChanged(true);
        if(!recyclerView.mAdapterHelper.hasPendingUpdates()) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.assertNotInLayoutOrScroll(null);
        AdapterUpdateQueue helper = recyclerView.mAdapterHelper;
        ArrayList pendingUpdates = (ArrayList)helper.pendingUpdates;
        // A zero or negative count is ignored; ops added while earlier ones are still queued do
        // not trigger again.
        if(itemCount >= 1) {
            pendingUpdates.add(helper.obtainUpdateOp(payload, 4, positionStart, itemCount));
            helper.existingUpdateTypes |= 4;
            if(pendingUpdates.size() == 1) {
                this.triggerUpdate();
            }
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.assertNotInLayoutOrScroll(null);
        AdapterUpdateQueue helper = recyclerView.mAdapterHelper;
        ArrayList pendingUpdates = (ArrayList)helper.pendingUpdates;
        if(itemCount >= 1) {
            pendingUpdates.add(helper.obtainUpdateOp(null, 1, positionStart, itemCount));
            helper.existingUpdateTypes |= 1;
            if(pendingUpdates.size() == 1) {
                this.triggerUpdate();
            }
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.assertNotInLayoutOrScroll(null);
        AdapterUpdateQueue helper = recyclerView.mAdapterHelper;
        ArrayList pendingUpdates = (ArrayList)helper.pendingUpdates;
        if(fromPosition != toPosition) {
            // Moves store toPosition in the count slot of the op; moving an item onto its own
            // position is ignored.
            pendingUpdates.add(helper.obtainUpdateOp(null, 8, fromPosition, toPosition));
            helper.existingUpdateTypes |= 8;
            if(pendingUpdates.size() == 1) {
                this.triggerUpdate();
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.assertNotInLayoutOrScroll(null);
        AdapterUpdateQueue helper = recyclerView.mAdapterHelper;
        ArrayList pendingUpdates = (ArrayList)helper.pendingUpdates;
        if(itemCount >= 1) {
            pendingUpdates.add(helper.obtainUpdateOp(null, 2, positionStart, itemCount));
            helper.existingUpdateTypes |= 2;
            if(pendingUpdates.size() == 1) {
                this.triggerUpdate();
            }
        }
    }

    @Override
    public final void onStateChanged() {
        RecyclerView recyclerView = this.recyclerView;
        // A layout is requested only when saved state is waiting and the adapter can restore it
        // now.
        if(recyclerView.mPendingSavedState != null) {
            RecyclerView.Adapter adapter = recyclerView.mAdapter;
            if(adapter != null && adapter.canRestoreState()) {
                recyclerView.requestLayout();
            }
        }
    }

    public final void triggerUpdate() {
        RecyclerView recyclerView = this.recyclerView;
        // When the view has fixed size and is attached, the update runs on the next animation
        // frame; otherwise mAdapterUpdateDuringMeasure is set and a full layout is requested.
        if(recyclerView.mHasFixedSize && recyclerView.mIsAttached) {
            ChildViewsUpdateRunnable updateRunnable = recyclerView.mUpdateChildViewsRunnable;
            WeakHashMap viewMap = ViewSupport.viewMap;
            recyclerView.postOnAnimation(updateRunnable);
            return;
        }
        recyclerView.mAdapterUpdateDuringMeasure = true;
        recyclerView.requestLayout();
    }
}
