/*
 * Tests the wrapper tool end to end. Each test copies the project's config.txt into a fresh work
 * folder with some keys changed, then usually runs stubs/make-workdir on that folder with bash. It
 * then launches AndroidWrapperAutomation in a separate JVM from target/classes and checks the exit
 * status, the merged output and the APK written under wrapped/. Every process runs with stubs/bin
 * first on PATH, so commands such as aapt resolve there first. The fields work and output are set
 * by config and run, so config must come first, and each assertion reads the output of the latest
 * process.
 */
package com.renvizo.automation;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the wrapper tool as its users do: its own JVM, in a work folder, the stand-ins on PATH. */
public class AndroidWrapperAutomationTest {
    /**
     * The test JVM's working directory is taken as the project root for config.txt, stubs and
     * target/classes.
     */
    private static final File TOP = new File(System.getProperty("user.dir"));
    private static final String APK = "lanrelio-lite.apk";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File work;
    private String output;

    /** Writes config.txt with the given key=value lines in place of the shipped ones (a bare key drops it). */
    private void config(String... changes) throws Exception {
        // newFolder fails if a folder named work already exists in this TemporaryFolder, which is
        // why the error test recreates the folder before each call.
        work = tmp.newFolder("work");
        List<String> lines = new ArrayList<>(Files.readAllLines(new File(TOP, "config.txt").toPath()));
        for (String change : changes) {
            // A change without = is only a key, so its lines are removed and nothing is added. For
            // example, "SITE_ID" drops the key entirely while "SITE_ID=" gives it an empty value.
            // Matching on key plus = keeps keys that merely share a prefix. Replacements are
            // appended at the end of the file.
            String key = change.split("=")[0];
            lines.removeIf(line -> line.startsWith(key + "="));
            if (change.contains("="))
                lines.add(change);
        }
        Files.write(new File(work, "config.txt").toPath(), lines);
    }

    private int run(String... command) throws Exception {
        // Standard error is merged into standard output so that a single read collects everything
        // and the child never stalls on an unread error pipe.
        ProcessBuilder builder = new ProcessBuilder(command).directory(work).redirectErrorStream(true);
        builder.environment().put("PATH", new File(TOP, "stubs/bin") + File.pathSeparator + System.getenv("PATH"));
        Process process = builder.start();
        // The output is read to its end before waitFor; waiting first could hang once the child
        // fills the pipe buffer.
        output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return process.waitFor();
    }

    private int wrap() throws Exception {
        // Uses the java binary of the JVM running the tests, so the tool runs on the same runtime.
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        return run(java, "-cp", new File(TOP, "target/classes").getPath(),
                AndroidWrapperAutomation.class.getName(), "config.txt");
    }

    private void wrapInWorkFolder() throws Exception {
        // Passing output as the assertion message prints what the process wrote whenever a step
        // fails.
        assertEquals(output, 0, run("bash", new File(TOP, "stubs/make-workdir").getPath(), work.getPath()));
        assertEquals(output, 0, wrap());
        assertTrue(output, output.contains("Success -- "));
    }

    private File wrapped() {
        return new File(work, "wrapped/" + APK);
    }

    private String entry(String name) throws Exception {
        try (ZipFile zip = new ZipFile(wrapped())) {
            ZipEntry entry = zip.getEntry(name);
            return entry == null ? null : new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void unsignedWrapTakesOverTheLauncherAndFillsTheWrapper() throws Exception {
        // The bare key removes KEY_STORE_FILE_NAME altogether; an unsigned wrap must still succeed
        // without it.
        config("APK_SIGNING=no", "KEY_STORE_FILE_NAME");
        wrapInWorkFolder();
        assertTrue(output, output.contains("Success -- Generated Unsigned Wrapped App at : "));
        // A jar-signed archive carries META-INF/MANIFEST.MF, so its absence shows the APK was left
        // unsigned.
        assertNull(entry("META-INF/MANIFEST.MF"));

        assertEquals(output, 0, run("aapt", "dump", "xmltree", wrapped().getPath(), "AndroidManifest.xml"));
        String manifest = output;
        assertTrue(manifest, manifest.contains("android:versionCode(0x0101021b)=(type 0x10)0x2\n"));
        assertTrue(manifest, manifest.contains("android:versionName(0x0101021c)=\"2.0\""));
        assertTrue(manifest, manifest.contains("android:hardwareAccelerated(0x010102d3)=(type 0x12)0xffffffff"));
        // Slices the xmltree dump from the MainActivity element to the HomeScreen element, so
        // these checks apply only to the former launcher activity.
        String original = manifest.substring(manifest.indexOf("\".MainActivity\""), manifest.indexOf("\".HomeScreen\""));
        assertTrue(original, original.contains("android:launchMode(0x0101001d)=(type 0x10)0x0"));
        assertFalse(original, original.contains("android.intent.action.MAIN"));
        // Runs from the wrapper activity's element to the end of the dump, where LAUNCHER must
        // follow MAIN.
        String wrapper = manifest.substring(manifest.indexOf("\"com.renvizo.adwrapper.RenviZoWrapperActivity\""));
        assertTrue(wrapper, wrapper.indexOf("android.intent.action.MAIN") < wrapper.indexOf("android.intent.category.LAUNCHER"));
        for (String permission : new String[] {"INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_COARSE_LOCATION",
                "ACCESS_FINE_LOCATION", "WRITE_EXTERNAL_STORAGE"})
            assertTrue(permission, manifest.contains("\"android.permission." + permission + "\""));

        // ISO-8859-1 maps each byte to one char, so ASCII strings inside the dex can be searched
        // with contains.
        String dex = entry("classes.dex");
        assertTrue(dex.contains("Lcom/renvizo/adwrapper/RenviZoWrapperActivity;"));
        assertTrue(dex.contains("1234-5678-90"));
        assertTrue(dex.contains("lanrelio.lite.MainActivity"));
        assertFalse(dex.contains("xxx-xxx-xxx"));
        assertFalse(dex.contains("HelloWorld"));
    }

    @Test
    public void renvizoSigningUsesTheDefaultKeyAndDeletesIt() throws Exception {
        config("APK_SIGNING=renvizo");
        wrapInWorkFolder();
        assertNotNull(entry("META-INF/ADWRAPPE.SF"));
        assertNotNull(entry("META-INF/ADWRAPPE.RSA"));
        // The default key file must no longer be in the work folder after signing.
        assertFalse(new File(work, "adwrapper.key").exists());
    }

    @Test
    public void selfSigningForANewUserMakesTheKeystoreFromTheNameFields() throws Exception {
        config("APK_SIGNING=self", "newUser=true", "KEY_STORE_FILE_NAME=new.keystore", "KEY_ALIAS=fresh");
        wrapInWorkFolder();
        assertTrue(new File(work, "new.keystore").exists());
        // jarsigner names the signature files after the alias in upper case, so the alias fresh
        // gives FRESH.SF.
        assertNotNull(entry("META-INF/FRESH.SF"));
        assertTrue(output, output.contains(
                "Signed by \"CN=Jane Doe, OU=Apps, O=Lanrelio, L=Pune, ST=Maharashtra, C=IN\""));
    }

    @Test
    public void selfSigningWithAnExistingKeystoreUsesTheKeystoreFolder() throws Exception {
        config("APK_SIGNING=self", "newUser=false");
        wrapInWorkFolder();
        assertTrue(output, output.contains("Success -- Generated Signed Wrapped App using Your keystore at : "));
        assertNotNull(entry("META-INF/RELEASE.SF"));
        assertTrue(output, output.contains("Signed by \"CN=Jane Doe\""));
    }

    @Test
    public void configErrorsStopTheToolWithStatus255() throws Exception {
        String[][] cases = {
            {"SITE_ID", "Property SITE_ID does not exist!!"},
            {"SITE_ID=", "Please provide SITE_ID given by RenviZo."},
            {"APK_SIGNING=sometimes", "Please choose one of the following option for  APK_SIGNING."},
            {"APK_SIGNING=self", "Specified Keysotre file not found, in keystore folder !."},
        };
        for (String[] c : cases) {
            // Recreating the temporary folder lets config make work again and ensures no wrapped
            // folder is left from the previous case.
            tmp.delete();
            tmp.create();
            // make-workdir is not run here, so the work folder holds only config.txt, which is why
            // APK_SIGNING=self finds no keystore.
            config(c[0]);
            assertEquals(output, 255, wrap());
            assertTrue(output, output.contains(c[1]));
            // A configuration error must stop the tool before it creates the output folder.
            assertFalse(new File(work, "wrapped").exists());
        }
    }
}
