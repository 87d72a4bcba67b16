/*
 * Runs the aapt tool on the built APK and checks its dump text against the R resource ids and the
 * BuildConfig values compiled into this test.
 */
package com.be99.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest {
  static String dump(String what) throws Exception {
    // Reads only the process's standard output; the exit status and error stream are not checked.
    return new String(new ProcessBuilder("aapt", "dump", what, "target/app.apk").start().getInputStream().readAllBytes());
  }

  @Test
  public void packsEachFieldOfRUnderItsId() throws Exception {
    // Dots become underscores so the package name in aapt's output matches the com_be99_app prefix
    // built below.
    String out = dump("resources").replace('.', '_');
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (java.lang.reflect.Field f : type.getDeclaredFields()) {
        // Ids print as eight zero-padded hex digits, so 0x7f010000 stays 0x7f010000.
        String s = String.format("0x%08x com_be99_app:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
        assertTrue(s, out.contains(s));
      }
    }
  }

  @Test
  public void declaresBuildConfig() throws Exception {
    String s = String.format("name='%s' versionCode='%d' versionName='%s'",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
    assertTrue(s, dump("badging").contains(s));
  }
}
