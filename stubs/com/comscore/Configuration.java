// Stand-in for the comScore Analytics SDK's Configuration (com.comscore:android-analytics, not served): keeps the
// clients added.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    public final List<ClientConfiguration> clients = new ArrayList<>();

    public void addClient(ClientConfiguration client) {
        clients.add(client);
    }
}
