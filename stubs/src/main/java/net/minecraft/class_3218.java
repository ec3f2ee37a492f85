// Stand-in for Minecraft's ServerWorld: ticks its entities and time, and saves its blocks, entities and states in its folder.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;
    private final Path folder;
    private final class_26 states;
    public long timeOfDay;

    @SuppressWarnings("unchecked")
    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path folder) {
        super(key);
        this.server = server;
        this.folder = folder;
        states = new class_26(folder.resolve("data"));
        if (!Files.exists(folder.resolve("world.dat"))) return;
        class_2487 nbt = class_2487.read(folder.resolve("world.dat"));
        timeOfDay = nbt.method_10537("time");
        ((Map<class_2338, String>) nbt.map.get("blocks")).forEach((pos, id) -> blocks.put(pos, class_2248.BY_ID.get(id).method_9564()));
        for (class_2487 saved : (List<class_2487>) nbt.map.get("entities")) {
            class_1297 entity = class_7923.field_41177.get(new class_2960((String) saved.map.get("id"))).method_5883(this);
            entity.load(saved);
            entities.add(entity);
        }
    }

    public void save() {
        class_2487 nbt = new class_2487();
        nbt.method_10544("time", timeOfDay);
        HashMap<class_2338, String> ids = new HashMap<>();
        blocks.forEach((pos, state) -> ids.put(pos, state.block().id));
        nbt.map.put("blocks", ids);
        nbt.map.put("entities", new ArrayList<>(entities.stream().filter(e -> !e.removed && class_7923.field_41177.getId(e.type) != null).map(class_1297::save).toList()));
        nbt.write(folder.resolve("world.dat"));
        states.save();
    }

    public void tick() {
        // Time advances every tick here, with no daylight-cycle gamerule check as in Minecraft.
        timeOfDay++;
        for (class_1297 entity : new ArrayList<>(entities)) if (!entity.removed) entity.method_5773();
        entities.removeIf(e -> e.removed);
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    public <T extends class_2400> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        MinecraftServer.log(String.format("[particles] %d %s at %.1f %.1f %.1f", count, particle.id(), x, y, z));
        // Returns count; Minecraft returns how many players were sent the particles.
        return count;
    }

    public class_26 method_17983() {
        return states;
    }

    public void method_29199(long time) {
        timeOfDay = time;
    }
}
