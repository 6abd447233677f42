package net.fenverel.fenverel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "net.fenverel.fenverel";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 274;

  public static final String VERSION_NAME = "3.4.17";

  public static final String FLAVOR = "production";

  public static final String CHANNEL_ID = "General/";

  public static final String BASE_URL = "https://prod.api-host.example/api/";

  public static final String BASE_URL_FOR_WEB = "https://prod.api-host.example/";
}
