// Stand-in for Minecraft's TextRenderer, only handed to draw calls.
package net.minecraft;

public class class_327 {
}
