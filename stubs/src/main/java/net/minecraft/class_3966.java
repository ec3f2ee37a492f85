// Stand-in for Minecraft's EntityHitResult, only handed to attack callbacks.
package net.minecraft;

public class class_3966 {
}
