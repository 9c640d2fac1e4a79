// Stand-in for Minecraft's LevelRenderer (not the real class): records the outline boxes drawn, shifted by the pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public record DrawnBox(AABB box, float r, float g, float b, float a) {}

    public static final List<DrawnBox> drawnBoxes = new ArrayList<>();

    public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        m_109608_(pose, consumer, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, r, g, b, a);
    }

    /**
     * Ignores the consumer and any pose rotation or scale, whereas the game writes line vertices
     * through both.
     */
    public static void m_109608_(PoseStack pose, VertexConsumer consumer, double x1, double y1, double z1,
                                 double x2, double y2, double z2, float r, float g, float b, float a) {
        double[] t = pose.translation();
        drawnBoxes.add(new DrawnBox(new AABB(x1 + t[0], y1 + t[1], z1 + t[2], x2 + t[0], y2 + t[1], z2 + t[2]), r, g, b, a));
    }
}
