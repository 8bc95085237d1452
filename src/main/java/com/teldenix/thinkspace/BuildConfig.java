package com.teldenix.thinkspace;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teldenix.thinkspace";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mainFlavor";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "1.0.43";
}
