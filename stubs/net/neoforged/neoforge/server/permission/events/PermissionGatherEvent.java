// Stand-in for NeoForge's PermissionGatherEvent, written for ZenvaRa's build and tests.
package net.neoforged.neoforge.server.permission.events;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

public abstract class PermissionGatherEvent extends Event {
    /** Collects the permission nodes of every mod. */
    public static class Nodes extends PermissionGatherEvent {
        private final Set<PermissionNode<?>> nodes = new HashSet<>();

        public void addNodes(PermissionNode<?>... nodes) {
            Collections.addAll(this.nodes, nodes);
        }

        public Set<PermissionNode<?>> getNodes() {
            return nodes;
        }
    }
}
