package stubs.backend;

/** API methods of the replacement backend (see BackendServer). */
class MallApi {

    static void register(BackendServer server) {
    }
}
