/*
 * Builds the app's resources and manifest into an APK with aapt2, then checks that the badging
 * output matches BuildConfig's package id and versions and that each public field of every nested
 * R class equals the id aapt2 emitted.
 */
package com.quarito.hospital;

import static org.junit.Assert.*;

import org.junit.Test;

public class RTest {
  @Test
  public void linksUnderBuildConfigAndRIds() throws Exception {
    Process aapt2 = new ProcessBuilder("sh", "-c", "aapt2 compile --dir src/main/res -o target/res.zip && aapt2 link -o target/app.apk"
        + " -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --emit-ids /dev/stdout"
        + " target/res.zip && aapt2 dump badging target/app.apk").redirectErrorStream(true).start();
    // Dots before " =" become underscores so emitted names match R field names; the leading
    // newline lets the first line match the "\n" prefix of each expected id.
    String linked = "\n" + new String(aapt2.getInputStream().readAllBytes()).replaceAll("\\.(?=\\w+ =)", "_");
    // Output is read fully before waiting, so the process cannot stall on a full pipe.
    assertEquals(linked, 0, aapt2.waitFor());
    assertTrue(linked, linked.contains(String.format("package: name='%s' versionCode='%d' versionName='%s'",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (var field : type.getFields()) {
        // Ids are written as eight-digit hex, such as 0x7f010000.
        String id = String.format("\n%s:%s/%s = 0x%08x\n", BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName(), field.getInt(null));
        assertTrue(id, linked.contains(id));
      }
    }
  }
}
