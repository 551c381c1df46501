// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import org.bukkit.Material;

public class ItemStack {
    public final Material type;
    public final int count;

    public ItemStack(Material type, int count) { this.type = type; this.count = count; }
    public ItemStack(Block block) { this(block.material, 1); }
    /**
     * The server writes a namespaced id and a byte Count instead.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.setString("id", type.name());
        tag.setInt("Count", count);
        return tag;
    }
    public static ItemStack createStack(NBTTagCompound tag) { return new ItemStack(Material.valueOf(tag.getString("id")), tag.getInt("Count")); }
}
