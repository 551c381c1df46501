// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import org.bukkit.entity.Item;

public class EntityItem extends Entity {
    public int pickupDelay;
    private ItemStack itemStack;
    private Item bukkit;

    public EntityItem(World world) { super(world); }
    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack itemStack) { this.itemStack = itemStack; }
    @Override public Item getEntityBukkit() { return bukkit == null ? bukkit = new Item(this) : bukkit; }
}
