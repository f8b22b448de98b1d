// Part of the stand-in for the app's backend (see BackendServer): builds the replacement server with
// every API method registered.
package stubs.backend;

import java.io.File;
import java.io.IOException;

/**
 * Creates the replacement backend with every API method registered; its start(port) returns the base
 * URL, and the app is pointed at it by the system property {@code runpaybus.host}.
 */
public class Backend {

    public static BackendServer create() throws IOException {
        BackendServer server = new BackendServer(Store.load(new File(System.getProperty("runpaybus.stubs", "stubs") + "/data")));
        MerchantApi.register(server);
        MallApi.register(server);
        ClientApi.register(server);
        return server;
    }
}
