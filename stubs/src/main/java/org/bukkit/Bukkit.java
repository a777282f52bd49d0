// Stand-in for the server API.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server s) { server = s; }

    public static void broadcastMessage(String message) { server.broadcastMessage(message); }
}
