/*
 * Rewrites compiled classes in place so their references to old Android support library classes
 * name AndroidX and Material classes instead. Each argument is a folder walked recursively, and
 * every .class file under it is read with ASM, passed through a ClassRemapper driven by the
 * longest-prefix map below, and written back over itself.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Points the classes under the given folders from the old Android support library at AndroidX,
 * as Android's build does for libraries published before AndroidX (SmartRefreshLayout 2.1.0).
 * Usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java FOLDER...
 */
public class Jetify {
    /**
     * Keys overlap, so length decides: android/support/v4/view/ViewPager beats
     * android/support/v4/view/, sending ViewPager$OnPageChangeListener to
     * androidx/viewpager/widget/ while ViewCompat goes to androidx/core/view/.
     */
    static final Map<String, String> PREFIXES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String best = null;
                for (String prefix : PREFIXES.keySet()) {
                    // Two distinct keys of equal length cannot both prefix one name, so map
                    // iteration order never changes the result.
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                }
                // Unmatched names come back unchanged, and no mapped name starts with
                // android/support/, so a second run changes nothing.
                return best == null ? name : PREFIXES.get(best) + name.substring(best.length());
            }
        };
        for (String folder : args) {
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Path.of(folder))) {
                // Paths are collected and the walk closed before any file is rewritten.
                classes = files.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                // With flags 0, stack map frames and max sizes are carried over through the
                // remapper instead of being recomputed.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
