package com.example.ymt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.ymt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Market";
  public static final int VERSION_CODE = 128;
  public static final String VERSION_NAME = "1.2.8";
}
