// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Knows only the player layer, with empty parts, while the game bakes every registered
         * layer with geometry.
         */
        private static final Map<ModelLayerLocation, List<String>> LAYERS = Map.of(ModelLayers.PLAYER, List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg", "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket", "ear", "cloak"));

        public ModelPart bakeLayer(ModelLayerLocation layer) {
            List<String> parts = LAYERS.get(layer);
            if (parts == null) throw new IllegalArgumentException("No model for layer " + layer);
            Map<String, ModelPart> children = new HashMap<>();
            for (String part : parts) children.put(part, new ModelPart(Map.of()));
            return new ModelPart(children);
        }
    }
}
