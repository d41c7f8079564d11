// Written by hand: the Android Gradle plugin generates this class, but this Maven build (Debian aapt) does not.
// Holds only the field the code reads (MainActivity.HonorTokenCallback: DEBUG).
package top.brarinia.jishi;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
