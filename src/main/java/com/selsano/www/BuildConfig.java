package com.selsano.www;

/**
 * The app's build constants (what the Android build generates).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selsano.www";
  public static final String BUILD_TYPE = "release";
}
