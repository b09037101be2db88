/*
 * Adds three optional callbacks with empty bodies to TBLClassicListener, so subclasses override
 * only the ones they need.
 */
package com.cyratra.android.listeners;

import androidx.annotation.NonNull;

public abstract class TBLExploreMoreClassicListener extends TBLClassicListener {
    public void exploreMoreDidOpen(){

    }
    public void exploreMoreDidClose(){

    }

    public void exploreMoreDidReceiveError(@NonNull String errorMessage){

    }
}
