package com.drasarel.completemindfulness.lite;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drasarel.completemindfulness";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "paidversion";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "2.8";
}
