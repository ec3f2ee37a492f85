/*
 * Holds world-wide corruption progress as a persisted class_18 record: a level, an active tick
 * count, a dream count and three stranger flags. getServerState fetches it from the overworld's
 * manager under "the_other_side_state", either loading it through createFromNbt or creating a new
 * instance. method_75 writes the same six keys that createFromNbt reads. All fields are public and
 * mutable.
 */
package com.belnetra.theotherside.world;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class CorruptionState extends class_18 {
    public int corruptionLevel = 0;
    public long ticksActive = 0;
    public int dreamCount = 0;
    public boolean strangerWarning1Sent = false;
    public boolean strangerWarning2Sent = false;
    public boolean strangerHelpTriggered = false;

    /**
     * A key missing from the tag reads back as 0 or false, matching the field defaults, so that
     * field ends up as in a new instance.
     */
    public static CorruptionState createFromNbt(class_2487 tag) {
        CorruptionState state = new CorruptionState();
        // Key names must match those written in writeNbt (method_75).
        state.corruptionLevel = tag.method_10550("corruptionLevel");
        state.ticksActive = tag.method_10537("ticksActive");
        state.dreamCount = tag.method_10550("dreamCount");
        state.strangerWarning1Sent = tag.method_10577("strangerWarning1Sent");
        state.strangerWarning2Sent = tag.method_10577("strangerWarning2Sent");
        state.strangerHelpTriggered = tag.method_10577("strangerHelpTriggered");
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10569("corruptionLevel", corruptionLevel);
        nbt.method_10544("ticksActive", ticksActive);
        nbt.method_10569("dreamCount", dreamCount);
        nbt.method_10556("strangerWarning1Sent", strangerWarning1Sent);
        nbt.method_10556("strangerWarning2Sent", strangerWarning2Sent);
        nbt.method_10556("strangerHelpTriggered", strangerHelpTriggered);
        return nbt;
    }

    /**
     * Every call runs method_80, even for read-only use, so callers need not mark the state after
     * changing fields.
     */
    public static CorruptionState getServerState(MinecraftServer server) {
        // First, grab the state of the main overworld to save global data
        class_3218 overworld = server.method_30002();
        class_26 stateManager = overworld.method_17983();

        // This will load from disk, or create a new one if it doesn't exist
        CorruptionState state = stateManager.method_17924(
                CorruptionState::createFromNbt,
                CorruptionState::new,
                "the_other_side_state"
        );

        state.method_80(); // Mark to save later
        return state;
    }
}
