// Stand-in de Forge 47 (FML): lee mods.toml y sus coremods, busca con ASM las clases anotadas del mod,
// construye su @Mod y registra en el bus sus @Mod.EventBusSubscriber de este lado.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.coremod.CoreModEngine;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");
    /** Carga las clases que transforman los coremods. */
    public static final CoreModEngine CORE_MODS = new CoreModEngine(ModLoader.class.getClassLoader());
    private static boolean loaded;

    /** Carga los mods del classpath, una sola vez por JVM. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            CORE_MODS.load(root);
            List<Class<?>> annotated = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    if (node.visibleAnnotations != null) annotated.add(Class.forName(Type.getObjectType(node.name).getClassName()));
                }
            }
            // modId values are pulled by regex from [[mods]] blocks, whereas Forge parses the file
            // as TOML.
            Matcher ids = MOD_ID.matcher(Files.readString(root.resolve("META-INF/mods.toml")));
            while (ids.find()) {
                for (Class<?> c : annotated) {
                    if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(ids.group(1))) c.getConstructor().newInstance();
                }
                for (Class<?> c : annotated) {
                    Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                    // Every subscriber goes on MinecraftForge.EVENT_BUS, whereas Forge picks the
                    // Forge or mod bus from the annotation's bus value.
                    if (subscriber != null && List.of(ids.group(1), "").contains(subscriber.modid())
                            && List.of(subscriber.value()).contains(FMLEnvironment.dist)) MinecraftForge.EVENT_BUS.register(c);
                }
            }
        }
    }
}
