package no.mellalin.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "no.mellalin.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String SCHEME = "no.mellalin.app";
  public static final int VERSION_CODE = 30020;
  public static final String VERSION_NAME = "3.0.2";
  public static final String BANK_ID_ONBOARDING_HOST = "onboarding.bankid";
  public static final boolean ENABLE_DATA_BROWSER = false;
  public static final boolean ENABLE_ONBOARDING = false;
  public static final boolean ENABLE_LEAK_CHECKS = false;
  public static final boolean ENABLE_LOGGING = false;
  public static final boolean ENABLE_ONBOARDING_SIMULATE_AUTHENTICATION = true;
}
