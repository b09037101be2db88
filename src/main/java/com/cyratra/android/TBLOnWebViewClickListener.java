package com.cyratra.android;

/**
 * Click callbacks from a web view. Implementers must supply all three methods.
 */
public interface TBLOnWebViewClickListener {
    void onWebViewClick();
    void onWebViewCloseButtonClicked();

    /**
     * Invoked when a deeper dive question is sent.
     * @param question The question that was sent.
     */
    void onDeeperDiveQuestionSent(String question);
}
