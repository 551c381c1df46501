// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Packet;
import org.bukkit.inventory.PlayerInventory;

/** A player keeps every packet it was sent, in order. */
public class Player extends Entity {
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<Packet> packets = new ArrayList<>();

    public Player(net.minecraft.server.EntityPlayer handle) { super(handle); }
    public PlayerInventory getInventory() { return inventory; }
    public void sendPacket(Packet packet) { packets.add(packet); }
    public List<Packet> getPackets() { return packets; }
}
