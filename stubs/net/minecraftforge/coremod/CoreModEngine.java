// Stand-in de Forge 47: Nashorn evalúa los scripts de META-INF/coremods.json; este cargador aplica con
// ASM sus transformadores METHOD a la clase objetivo al cargarla.
package net.minecraftforge.coremod;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.script.Invocable;
import javax.script.ScriptEngine;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.openjdk.nashorn.api.scripting.JSObject;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public class CoreModEngine extends ClassLoader {
    /** Los transformadores de los coremods, cada uno con su "target" y su "transformer". */
    private final List<Map<?, ?>> transformers = new ArrayList<>();

    public CoreModEngine(ClassLoader parent) { super(parent); }

    /** Lee los coremods del mod en root, si tiene. */
    public void load(Path root) throws Exception {
        Path json = root.resolve("META-INF/coremods.json");
        if (!Files.exists(json)) return;
        NashornScriptEngineFactory nashorn = new NashornScriptEngineFactory();
        for (Object script : ((Map<?, ?>) nashorn.getScriptEngine().eval("(" + Files.readString(json) + ")")).values()) {
            ScriptEngine engine = nashorn.getScriptEngine();
            engine.eval(Files.readString(root.resolve((String) script)));
            for (Object t : ((Map<?, ?>) ((Invocable) engine).invokeFunction("initializeCoreMod")).values()) {
                // Only METHOD targets are kept; CLASS and FIELD transformers, which Forge's engine
                // also applies, are dropped here.
                if (target((Map<?, ?>) t).get("type").equals("METHOD")) transformers.add((Map<?, ?>) t);
            }
        }
    }

    private static Map<?, ?> target(Map<?, ?> transformer) { return (Map<?, ?>) transformer.get("target"); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (transformers.stream().noneMatch(t -> target(t).get("class").equals(name))) return super.loadClass(name, resolve);
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        ClassNode node = new ClassNode();
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, 0);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        for (Map<?, ?> t : transformers) {
            for (MethodNode m : node.methods) {
                // The script's return value is ignored and only its in-place edits to m count,
                // whereas Forge uses the node the transformer returns.
                if (target(t).get("class").equals(name) && target(t).get("methodName").equals(m.name)
                        && target(t).get("methodDesc").equals(m.desc)) ((JSObject) t.get("transformer")).call(null, m);
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        byte[] bytes = writer.toByteArray();
        return defineClass(name, bytes, 0, bytes.length);
    }
}
