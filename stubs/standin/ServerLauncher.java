// Stand-in for the NeoForge dedicated-server launch: it constructs the mod as NeoForge does and plays a short session on the stand-in server.
package standin;

import com.zenvara.ZenvaRa;
import com.zenvara.config.KissConfigs;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * Unlike a real dedicated-server launch, it opens no network listener and only plays a fixed
 * session: it builds the mod, places two players and a cow, sneaks the configured count, then
 * issues three /kiss commands.
 */
public final class ServerLauncher {
    private ServerLauncher() {
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(System.getProperty("fml.gameDir", "run")).toAbsolutePath();
        Files.createDirectories(gameDir);
        System.setProperty("fml.gameDir", gameDir.toString());

        new ZenvaRa(new ModContainer(ZenvaRa.class.getAnnotation(Mod.class).value()), BusBuilder.builder().build());

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer alice = new ServerPlayer(level, "Alice");
        alice.absMoveTo(0, 64, 0, -90, 0);
        ServerPlayer bob = new ServerPlayer(level, "Bob");
        bob.absMoveTo(3, 64, 0, 90, 0);
        server.getPlayerList().placeNewPlayer(alice);
        server.getPlayerList().placeNewPlayer(bob);
        LivingEntity cow = new LivingEntity(EntityType.COW, level);
        cow.absMoveTo(1.5, 64, 2, 180, 0);
        level.addFreshEntity(cow);
        server.start();

        for (int i = 0; i < KissConfigs.server().sneakTriggerCount(); i++) {
            alice.setShiftKeyDown(true);
            server.tickServer();
            alice.setShiftKeyDown(false);
            server.tickServer();
        }
        for (String target : new String[] {"Bob", "Alice", "Bob"}) {
            server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/kiss " + target);
        }
    }
}
