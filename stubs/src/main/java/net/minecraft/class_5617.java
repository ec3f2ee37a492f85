// Stand-in for Minecraft's EntityRendererFactory and its Context, which builds model parts from the registered layers.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    class class_5618 {
        public class_630 method_32167(class_5601 layer) {
            return (layer.equals(class_5602.field_27577) ? class_591.getTexturedModelData() : EntityModelLayerRegistry.PROVIDERS.get(layer).createModelData()).createModel();
        }
    }
}
