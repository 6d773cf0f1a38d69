package com.gartezo.captor.activity;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
