// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.chunk.SectionRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class LevelRenderer {
    private final List<SectionRenderDispatcher.RenderSection> visibleSections = new ArrayList<>();

    public void setLevel(@Nullable ClientLevel level) {
        this.visibleSections.clear();
        if (level == null) return;
        // A fixed 3 by 3 grid of sections at ground level around the origin, not a grid sized by
        // render distance as in the game.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) this.visibleSections.add(new SectionRenderDispatcher.RenderSection(new BlockPos(x * 16, Level.GROUND_LEVEL, z * 16)));
        }
    }

    public void renderLevel(Vec3 camera, Matrix4f frustumMatrix, Matrix4f projectionMatrix) {
        this.renderSectionLayer(RenderType.solid(), camera.x(), camera.y(), camera.z(), frustumMatrix, projectionMatrix);
    }

    private void renderSectionLayer(RenderType renderType, double x, double y, double z, Matrix4f frustrumMatrix, Matrix4f projectionMatrix) {
        for (SectionRenderDispatcher.RenderSection section : this.visibleSections) section.getOrigin();
    }
}
