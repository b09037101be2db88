// Stand-in for the comScore Analytics SDK's ClientConfiguration (com.comscore:android-analytics, not served).
package com.comscore;

public class ClientConfiguration {
}
