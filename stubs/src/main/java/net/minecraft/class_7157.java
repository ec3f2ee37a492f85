// Stand-in for Minecraft's CommandRegistryAccess, only handed to command callbacks.
package net.minecraft;

public interface class_7157 {
}
