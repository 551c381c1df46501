// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import java.util.ArrayList;

public class NBTTagList extends ArrayList<NBTBase> implements NBTBase {
    @Override public byte getTypeId() { return 9; }
}
