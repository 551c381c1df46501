// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

/** The server's worlds and online players; the host adds to these lists. */
public final class Bukkit {
    private static final List<World> worlds = new ArrayList<>();
    private static final List<Player> players = new ArrayList<>();

    public static List<World> getWorlds() { return worlds; }
    /**
     * Mutable here, while Bukkit gives an unmodifiable view.
     */
    public static List<Player> getOnlinePlayers() { return players; }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
