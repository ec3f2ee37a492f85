/*
 * Shows a full-screen choice between two buttons, each of which sends an empty packet to the
 * server and then closes the screen. The leave button sends LEAVE_ACTION_PACKET only when an
 * integrated server is running. It then starts a thread that waits for that server's thread to end
 * and deletes the world's save folder from the bottom up. The reset button sends
 * RESET_ACTION_PACKET in every case. Rendering paints an opaque backdrop and the headings before
 * super draws the buttons, and method_25422 returning false stops Escape from closing the screen.
 */
package com.belnetra.theotherside.client.gui;

import com.belnetra.theotherside.TheOtherSide;

import java.io.File;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5218;

public class BanishmentChoiceScreen extends class_437 {
    public BanishmentChoiceScreen() { super(class_2561.method_43470("The Ultimate Sacrifice")); }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Button 1: LEAVE FOREVER
        this.method_37063(class_4185.method_46430(class_2561.method_43470("LEAVE WORLD FOREVER").method_27695(class_124.field_1061, class_124.field_1067), b -> {
            class_310 client = this.field_22787;
            // With no client or no integrated server, as when connected to a remote server, no
            // leave packet is sent and nothing is deleted, so the button only closes the screen.
            if (client != null && client.method_1576() != null) {
                // The path and the thread are read here, before the packet goes out, so the
                // deleter never has to ask the client for the server after it has shut down.
                Path worldPath = client.method_1576().method_27050(class_5218.field_24188);
                Thread serverThread = client.method_1576().method_3777();
                ClientPlayNetworking.send(TheOtherSide.LEAVE_ACTION_PACKET, PacketByteBufs.empty());
                // Deletion runs on its own thread and waits for the server thread to end, so the
                // server has acted on the leave packet, stopped and saved before files vanish; the
                // render thread is never blocked.
                new Thread(() -> {
                    // Any exception from join or from the deletion is caught and printed on the
                    // deleter thread.
                    try { serverThread.join(); deleteFolderRecursively(worldPath.toFile()); }
                    catch (Exception e) { e.printStackTrace(); }
                }, "TheOtherSide-WorldDeleter").start();
            }
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 120, this.field_22790 / 2 - 10, 240, 20).method_46431());

        // Button 2: RESET CORRUPTION
        this.method_37063(class_4185.method_46430(class_2561.method_43470("RESET THE CORRUPTION & STAY").method_27692(class_124.field_1060), b -> {
            ClientPlayNetworking.send(TheOtherSide.RESET_ACTION_PACKET, PacketByteBufs.empty());
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 120, this.field_22790 - 40, 240, 20).method_46431());
    }

    /**
     * Children are deleted first because File.delete removes only empty directories, and listFiles
     * returns null for a plain file, which then goes straight to delete.
     */
    private void deleteFolderRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public boolean method_25422() { return false; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The opaque black fill comes first and super comes last, so the headings sit on the
        // backdrop and the buttons are drawn over both.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        context.method_27534(this.field_22793, class_2561.method_43470("THE ULTIMATE CHOICE").method_27695(class_124.field_1079, class_124.field_1067, class_124.field_1073), this.field_22789 / 2, this.field_22790 / 2 - 60, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("To seal the Entity, you must make a decision.").method_27692(class_124.field_1080), this.field_22789 / 2, this.field_22790 / 2 - 40, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
