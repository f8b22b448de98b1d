package stubs.backend;

import java.io.File;
import java.io.IOException;

/**
 * Starts the replacement backend with every API method registered and returns its base URL; the app
 * is pointed at it by the system property {@code runpaybus.host}.
 */
public class Backend {

    public static BackendServer create() throws IOException {
        BackendServer server = new BackendServer(Store.load(new File(System.getProperty("runpaybus.stubs", "stubs") + "/data")));
        MerchantApi.register(server);
        MallApi.register(server);
        return server;
    }
}
