// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

/** Named values; a missing key reads as false, 0 or an empty string. */
public class NBTTagCompound implements NBTBase {
    private final Map<String, Object> map = new HashMap<>();

    @Override public byte getTypeId() { return 10; }
    public void set(String key, NBTBase value) { map.put(key, value); }
    public void setBoolean(String key, boolean value) { map.put(key, value); }
    public void setInt(String key, int value) { map.put(key, value); }
    public void setDouble(String key, double value) { map.put(key, value); }
    public void setString(String key, String value) { map.put(key, value); }
    public boolean getBoolean(String key) { return (Boolean) map.getOrDefault(key, false); }
    public int getInt(String key) { return (Integer) map.getOrDefault(key, 0); }
    public double getDouble(String key) { return (Double) map.getOrDefault(key, 0.0); }
    public String getString(String key) { return (String) map.getOrDefault(key, ""); }
    public boolean hasKey(String key) { return map.containsKey(key); }
    /** Only the list's entries of the given type id (10 for compounds). */
    public NBTTagList getList(String key, int type) {
        NBTTagList list = new NBTTagList();
        if (map.get(key) instanceof NBTTagList all) all.stream().filter(e -> e.getTypeId() == type).forEach(list::add);
        return list;
    }
}
