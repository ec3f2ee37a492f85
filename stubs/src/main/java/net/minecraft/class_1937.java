// Stand-in for Minecraft's World: blocks in a map (unset is air), entities in a list, and the lookups over them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public final class_5321<class_1937> key;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public abstract boolean method_8608();

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        MinecraftServer.log(String.format("[block] %d %d %d %s -> %s", pos.x(), pos.y(), pos.z(), method_8320(pos), state));
        if (state.method_27852(class_2246.field_10124)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /**
     * The heightmap type is ignored: any stored block in the column counts, and an empty column
     * gives -64.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        return blocks.keySet().stream().filter(p -> p.x() == x && p.z() == z).mapToInt(p -> p.y() + 1).max().orElse(-64);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(e -> !e.removed && type.isInstance(e) && box.contains(e)).map(type::cast).filter(predicate).toList();
    }

    /**
     * A negative maxDistance is squared here, so it still limits the range; in Minecraft a
     * negative value means no limit.
     */
    public class_1657 method_18460(class_1297 from, double maxDistance) {
        return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && from.method_5858(e) <= maxDistance * maxDistance)
                .min(Comparator.comparingDouble(from::method_5858)).orElse(null);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        MinecraftServer.log("[spawn] " + entity);
        return true;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        MinecraftServer.log(String.format("[sound] %s at %.1f %.1f %.1f", sound.id(), x, y, z));
    }
}
