// Stand-in for Minecraft's NbtCompound: typed values by key, read and written as a file.
package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.UUID;

public class class_2487 implements Serializable {
    public final HashMap<String, Object> map = new HashMap<>();

    public int method_10550(String key) {
        return map.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long method_10537(String key) {
        return map.get(key) instanceof Number n ? n.longValue() : 0;
    }

    public boolean method_10577(String key) {
        return map.get(key) instanceof Boolean b && b;
    }

    public UUID method_25926(String key) {
        return (UUID) map.get(key);
    }

    public boolean method_25928(String key) {
        return map.get(key) instanceof UUID;
    }

    public void method_10569(String key, int value) {
        map.put(key, value);
    }

    public void method_10544(String key, long value) {
        map.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        map.put(key, value);
    }

    /**
     * Stores the UUID object itself, where Minecraft stores an int array.
     */
    public void method_25927(String key, UUID value) {
        map.put(key, value);
    }

    /**
     * Loads and saves with Java serialization, not Minecraft's NBT file format.
     */
    public static class_2487 read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (class_2487) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public void write(Path file) {
        try {
            Files.createDirectories(file.getParent());
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
                out.writeObject(this);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
