// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    /** The server holds no stack for air. */
    public static net.minecraft.server.ItemStack asNMSCopy(ItemStack item) {
        return item.type() == Material.AIR ? null : new net.minecraft.server.ItemStack(item.type(), item.amount());
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.ItemStack stack) { return new ItemStack(stack.type, stack.count); }
}
