package com.fenlenia.comm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenlenia.comm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "armAll";
  public static final String APP_CHANNEL_RELEASE = "yl_gw";
  public static final String APP_CHANNEL_DEBUG = "yl_oppo";
  public static final String APP_CHANNEL_PRE = "yl";
}
