// Stand-in for Minecraft's ClientPlayNetworkHandler: the client's end of its connection to the integrated server.
package net.minecraft;

import java.util.UUID;

public class class_634 {
    public final class_3244 connection;

    public class_634(class_3244 connection) {
        this.connection = connection;
    }

    public class_640 method_2871(UUID id) {
        for (class_3222 player : connection.field_14140.server.method_3760().method_14571()) {
            if (player.uuid.equals(id)) return new class_640(player.name.getString());
        }
        return null;
    }
}
