import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Build-time helper, run by the pom (antrun, java source-file mode) on the classes.jar of AARs that
 * were still compiled against the old support library: rewrites every android.support.* reference
 * to its androidx.* class, with Jetifier's own default mapping (what Gradle's
 * android.enableJetifier=true does). Arguments: jar paths, separated by the path separator.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false,  // reversedMode
                false,  // rewritingSupportLib
                true,   // useFallbackIfTypeIsMissing
                false,  // allowAmbiguousPackages
                true,   // stripSignatures
                null,   // dataBindingVersion
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String arg : args) {
            for (String jar : arg.split(File.pathSeparator)) {
                if (jar.isEmpty()) continue;
                File in = new File(jar);
                File out = new File(jar + ".jetified");
                processor.transform2(Set.of(new FileMapping(in, out)), true, false);
                Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + in);
            }
        }
    }
}
