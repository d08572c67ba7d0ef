package info.jalnoria.taurus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "info.jalnoria.taurus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "download";
  public static final int VERSION_CODE = 206;
  public static final String VERSION_NAME = "2.7.0";
  public static final String version = "old";
  public static final boolean LOG_DEBUG = false;
}
