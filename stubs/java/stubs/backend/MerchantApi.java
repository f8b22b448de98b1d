package stubs.backend;

/** API methods of the replacement backend (see BackendServer). */
class MerchantApi {

    static void register(BackendServer server) {
    }
}
