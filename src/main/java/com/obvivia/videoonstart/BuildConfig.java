package com.obvivia.videoonstart;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obvivia.videoonstart";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String API_KEY = "";
  public static final String URL_DEBUG = "https://app-server.example/PROJECT/APP/";
  public static final String URL_PROD = "https://app-server.example/PROJECT/APP/";
}
