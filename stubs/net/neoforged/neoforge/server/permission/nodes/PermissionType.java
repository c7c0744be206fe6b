// Stand-in for NeoForge's PermissionType, written for ZenvaRa's build.
package net.neoforged.neoforge.server.permission.nodes;

public record PermissionType<T>(Class<T> typeToken, String typeName) {
}
