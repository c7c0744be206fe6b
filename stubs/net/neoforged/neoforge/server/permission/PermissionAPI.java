// Stand-in for NeoForge's PermissionAPI with the default handler: each node answers from its default resolver.
package net.neoforged.neoforge.server.permission;

import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

public final class PermissionAPI {
    private static Set<PermissionNode<?>> registered = Set.of();

    private PermissionAPI() {
    }

    /** Gathers the nodes of every mod; the server calls this as it is created. */
    public static void initializePermissionAPI() {
        registered = Set.copyOf(NeoForge.EVENT_BUS.post(new PermissionGatherEvent.Nodes()).getNodes());
    }

    public static <T> T getPermission(ServerPlayer player, PermissionNode<T> node, Object... context) {
        if (!registered.contains(node)) {
            throw new IllegalStateException("Permission node " + node.getNodeName() + " was not registered");
        }
        return node.getDefaultResolver().resolve(player, player.getUUID(), context);
    }
}
