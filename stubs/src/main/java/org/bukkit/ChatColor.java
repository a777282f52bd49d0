// Stand-in for the server API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only six colours exist here, unlike Bukkit's full set.
     */
    GRAY('7'), AQUA('b'), GOLD('6'), RED('c'), GREEN('a'), WHITE('f');

    private final char code;

    ChatColor(char code) { this.code = code; }

    public String toString() { return "\u00a7" + code; }
}
