// Stand-in for Minecraft's Formatting (text colours and styles).
package net.minecraft;

public enum class_124 {
    field_1056, field_1060, field_1061, field_1065, field_1067, field_1073, field_1075, field_1079, field_1080
}
