package com.garsario.mod;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.garsario.mod.skyblock";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bskyblock";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
