package host;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the program in Robolectric from its manifest and works its screens with commands typed on
 * standard input (see ConsoleSession; type "help"). Run from the project root:
 *
 *   mvn -B -o -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
 *   java -cp target/test-classes host.Console
 *
 * Maven's class path lacks the AARs' classes (unpacked under target/aar), so this starts a JVM
 * with the test class path and them.
 */
public class Console {

    public static void main(String[] args) throws Exception {
        List<String> cp = new ArrayList<>();
        cp.add(new File("target/test-classes").getAbsolutePath());
        cp.add(new File("target/classes").getAbsolutePath());
        cp.add(new String(Files.readAllBytes(new File("target/test.classpath").toPath())).trim());
        File[] aars = new File("target/aar").listFiles(File::isDirectory);
        if (aars != null) {
            Arrays.sort(aars);
            for (File aar : aars) {
                if (new File(aar, "classes.jar").exists()) {
                    cp.add(new File(aar, "classes.jar").getAbsolutePath());
                }
                File[] libs = new File(aar, "libs").listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) {
                    for (File lib : libs) {
                        cp.add(lib.getAbsolutePath());
                    }
                }
            }
        }
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-Drobolectric.usePreinstrumentedJars=false");
        command.add("-Xmx6g");
        command.add("--enable-native-access=ALL-UNNAMED");
        command.add("-cp");
        command.add(String.join(File.pathSeparator, cp));
        command.add("host.ConsoleSession");
        command.addAll(Arrays.asList(args));
        System.exit(new ProcessBuilder(command).inheritIO().start().waitFor());
    }
}
