package com.cyratra.android.listeners;

/**
 * Base of the listeners of a web-hosted unit; TBLWebListenerInternal adds the close and
 * question callbacks.
 */
public abstract class TBLWebListener {
}
