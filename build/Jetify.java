/*
 * Rewrites compiled classes under a directory so their references to old support-library names
 * point at AndroidX names. main walks the tree for .class files and skips any whose bytes lack the
 * old prefix. Each remaining class goes through an ASM ClassRemapper whose Remapper delegates to
 * map. The result is written to a path renamed by the same map, and the old file is deleted when
 * the path changed.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Points the class files of the AARs that were built on the old support library (permission,
 * recyclerview-swipe, materialedittext) at the AndroidX classes that replace it, as Gradle's Jetifier does.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java CLASSES_DIR
 */
public class Jetify {
    /**
     * Pairs of internal-name prefixes, old then new, tried top to bottom, and the first match
     * wins. So helper/ must stay above widget/: android/support/v7/widget/helper/ItemTouchHelper
     * becomes androidx/recyclerview/widget/ItemTouchHelper, not
     * androidx/recyclerview/widget/helper/ItemTouchHelper.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/AppOpsManagerCompat", "androidx/core/app/AppOpsManagerCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/AppCompat", "androidx/appcompat/widget/AppCompat"},
        {"android/support/v7/widget/helper/", "androidx/recyclerview/widget/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    };

    /**
     * Names matching no prefix come back unchanged, which also leaves the output path of unrelated
     * classes equal to their input path.
     */
    static String map(String name) {
        for (String[] m : MAP) {
            if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        }
        return name;
    }

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            // The paths are collected before any write, so files created during the loop are never
            // walked.
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            // ISO-8859-1 turns each byte into exactly one char, so the ASCII prefix can be
            // searched in raw class bytes.
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            ClassReader reader = new ClassReader(in);
            // With flags 0 the writer computes neither max sizes nor frames; it keeps those read
            // from the input class.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Backslashes become slashes so that Windows paths can match the slash-separated
            // prefixes in MAP.
            String name = root.relativize(p).toString().replace('\\', '/');
            Path out = root.resolve(map(name));
            Files.createDirectories(out.getParent());
            Files.write(out, writer.toByteArray());
            // Only a moved class leaves an old copy to delete; a class rewritten in place has out
            // equal to p.
            if (!out.equals(p)) Files.delete(p);
        }
    }
}
