// Stand-in for the Insider SDK's InsiderUser (com.useinsider:insider, not served): counts the logouts asked for.
package com.useinsider.insider;

public class InsiderUser {
    public int logoutCount;

    public void logout() {
        logoutCount++;
    }
}
