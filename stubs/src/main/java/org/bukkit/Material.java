// Stand-in for the server API.
package org.bukkit;

public enum Material { GOLD_ORE, IRON_ORE, DIAMOND_ORE, STONE }
