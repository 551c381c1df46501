// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

/** The custom name one player sees on an entity. */
public record PacketPlayOutEntityMetadata(int id, String customName) implements Packet {
}
