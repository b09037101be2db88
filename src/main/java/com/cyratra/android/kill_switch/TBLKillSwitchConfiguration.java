/*
 * Holds one feature's parsed kill switch rules: an optional blanket status and a list of
 * per-version overrides, compared by value.
 */
package com.cyratra.android.kill_switch;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class TBLKillSwitchConfiguration {
    private final Integer mAllStatus;
    private final List<TBLKillSwitchSpecificVersion> mSpecificVersions;

    public TBLKillSwitchConfiguration(@Nullable Integer allStatus,
                                      @Nullable List<TBLKillSwitchSpecificVersion> specificVersions) {
        mAllStatus = allStatus;
        // A null list becomes an empty list, so getSpecificVersions never returns null and the
        // resolver can loop without a check.
        mSpecificVersions = specificVersions != null ? specificVersions : Collections.emptyList();
    }

    /**
     * Null means the configuration had no usable "all" status.
     */
    public Integer getAllStatus() {
        return mAllStatus;
    }

    public List<TBLKillSwitchSpecificVersion> getSpecificVersions() {
        return mSpecificVersions;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TBLKillSwitchConfiguration)) return false;
        TBLKillSwitchConfiguration that = (TBLKillSwitchConfiguration) o;
        // List equality is order-sensitive, so the same overrides in another order compare
        // unequal.
        return Objects.equals(mAllStatus, that.mAllStatus) && Objects.equals(mSpecificVersions, that.mSpecificVersions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mAllStatus, mSpecificVersions);
    }
}
