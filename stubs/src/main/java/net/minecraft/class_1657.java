// Stand-in for Minecraft's PlayerEntity: name, inventory, chat and sleep.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1657 extends class_1309 {
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, null, class_4048.method_18385(0.6f, 1.8f));

    static {
        class_5132.DEFAULTS.put(PLAYER, class_1308.method_26828().method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1));
    }

    public final class_1661 inventory = new class_1661();
    public class_2338 sleepingPos;

    protected class_1657(class_1937 world, String name) {
        super(PLAYER, world);
        method_5665(class_2561.method_43470(name));
    }

    public abstract boolean method_7337();

    /**
     * Only logs the message.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        MinecraftServer.log("[" + (overlay ? "action bar" : "chat") + " to " + name.getString() + "] " + message.getString());
    }

    /**
     * Only clears the bed position.
     */
    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {
        sleepingPos = null;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Ignores the hand, so the off hand also gives the selected slot, unlike Minecraft.
     */
    public class_1799 method_5998(class_1268 hand) {
        return inventory.stacks[inventory.selected];
    }
}
