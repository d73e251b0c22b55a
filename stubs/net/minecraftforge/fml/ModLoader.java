// Stand-in del cargador de mods de Forge 47 (FML): lee META-INF/mods.toml, busca con ASM entre las clases del mod
// la de @Mod y las @Mod.EventBusSubscriber de este lado, construye el mod y registra sus suscriptores en el bus.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");
    private static boolean loaded;

    /** Carga los mods del classpath, una sola vez por JVM. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            Matcher ids = MOD_ID.matcher(Files.readString(root.resolve("META-INF/mods.toml")));
            while (ids.find()) loadMod(root, ids.group(1));
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadMod(Path root, String modId) throws Exception {
        Class<?> mod = null;
        List<Class<?>> subscribers = new ArrayList<>();
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            for (AnnotationNode a : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 0; a.values != null && i < a.values.size(); i += 2) values.put((String) a.values.get(i), a.values.get(i + 1));
                String name = Type.getObjectType(node.name).getClassName();
                if (a.desc.equals(Type.getDescriptor(Mod.class)) && modId.equals(values.get("value"))) {
                    mod = Class.forName(name);
                } else if (a.desc.equals(Type.getDescriptor(Mod.EventBusSubscriber.class))
                        && modId.equals(values.getOrDefault("modid", modId))
                        && (!values.containsKey("value") || ((List<String[]>) values.get("value")).stream()
                                .anyMatch(dist -> dist[1].equals(FMLEnvironment.dist.name())))) {
                    subscribers.add(Class.forName(name));
                }
            }
        }
        if (mod == null) throw new IllegalStateException("Falta la clase @Mod(\"" + modId + "\")");
        mod.getConstructor().newInstance();
        subscribers.forEach(MinecraftForge.EVENT_BUS::register);
    }
}
