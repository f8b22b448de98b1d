package com.mitaza.runpaybus;

import org.junit.rules.ExternalResource;

import stubs.backend.Backend;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Runs the replacement backend for one test class and points the app's requests at it. */
public class TestBackend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = Backend.create();
        System.setProperty("runpaybus.host", server.start(0));
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("runpaybus.host");
    }

    public Store store() {
        return server.store();
    }
}
