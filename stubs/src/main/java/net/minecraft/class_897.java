// Stand-in for Minecraft's EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public abstract class_2960 method_3931(T entity);

    /**
     * Takes only a draw context, unlike the game's.
     */
    public abstract void render(T entity, class_332 context);
}
