// Stand-in for Forge's FMLEnvironment (not the real class): the physical side, a client (client and server share the JVM).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
