package com.telvalix.pasajeros;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
