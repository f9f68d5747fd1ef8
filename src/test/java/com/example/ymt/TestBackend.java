package com.example.ymt;

import stub.backend.Backend;

/** Starts the stand-in backend once and points the app at it (the "ymt.server" setting). */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("ymt.server", backend.url());
        }
        return backend;
    }
}
