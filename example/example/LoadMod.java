// Example: does the host's part of loading the mod, as Forge would, and prints what the mod registered.
package example;

import com.ralralix.chesthacker.ChestHacker;
import com.ralralix.chesthacker.network.NetworkHandler;
import net.minecraftforge.fml.ModLoader;

public class LoadMod {
    public static void main(String[] args) throws Exception {
        ModLoader.load(ChestHacker.class);
        ModLoader.registeredIds(ChestHacker.MOD_ID).forEach((registry, ids) -> {
            System.out.println(registry + " (" + ids.size() + "):");
            ids.forEach(id -> System.out.println("  " + id));
        });
        System.out.println("packets: " + NetworkHandler.INSTANCE.messageCount());
    }
}
