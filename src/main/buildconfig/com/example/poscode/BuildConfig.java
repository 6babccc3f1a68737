package com.example.poscode;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.example.poscode";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String API_BASE_URL = "${api.base.url}";

  public static final String API_KEY = "default_api_key";
}
