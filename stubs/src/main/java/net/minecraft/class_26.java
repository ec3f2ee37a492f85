// Stand-in for Minecraft's PersistentStateManager: states by name, saved as files in a folder.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Path folder;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
        return (T) states.computeIfAbsent(id, key -> {
            Path file = folder.resolve(key + ".dat");
            return Files.exists(file) ? read.apply(class_2487.read(file)) : create.get();
        });
    }

    public void save() {
        states.forEach((id, state) -> {
            // Writes the state's tag as the whole file; Minecraft nests it under a data key with
            // the data version.
            if (state.dirty) state.method_75(new class_2487()).write(folder.resolve(id + ".dat"));
            state.dirty = false;
        });
    }
}
