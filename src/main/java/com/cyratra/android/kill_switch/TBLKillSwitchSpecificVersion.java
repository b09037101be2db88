/*
 * Pairs one SDK version string with the status to use for that exact version. Two instances are
 * equal when both version and status match, which lets TBLKillSwitchConfiguration compare its
 * lists by value.
 */
package com.cyratra.android.kill_switch;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Status override for a specific SDK version.
 */
public class TBLKillSwitchSpecificVersion {

    private final String mVersion;
    private final int mStatus;

    /**
     * The version is later compared with String.equals, so it must match the running version
     * character for character.
     */
    public TBLKillSwitchSpecificVersion(@NonNull String version, int status) {
        mVersion = version;
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getVersion() {
        return mVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TBLKillSwitchSpecificVersion)) return false;
        TBLKillSwitchSpecificVersion that = (TBLKillSwitchSpecificVersion) o;
        return mStatus == that.mStatus && Objects.equals(mVersion, that.mVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mVersion, mStatus);
    }
}
