/*
 * Broadcasts a server-wide chat line when a player breaks gold, iron or diamond ore, gated by
 * boolean flags kept in the plugin config. onEnable registers the plugin as its own event listener
 * and makes sure all four flags exist on disk. The "of" command flips those flags and saves them
 * at once. Each block-break handler reads the flags again on every event, so a change takes effect
 * on the next break without a reload.
 */
package me.or.dorlenix;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ore extends JavaPlugin implements Listener {
 
         public final Logger logger = Logger.getLogger("Minecraft");
         int ylyl = 0;
         int ylyly = 30;
         int kaka = 10;
 
    /**
     * Built once when the plugin object is constructed and shared by all three broadcasts, so a
     * colour change here shows in every ore message.
     */
    String prefix = ChatColor.GRAY + "[" + ChatColor.AQUA + "Ore" + ChatColor.GOLD + "Founder" + ChatColor.GRAY + "] ";
   
 public void onEnable(){ 
              getLogger().info(getName() + " version " + getDescription().getVersion() + " has been enabled!");
                  // The plugin is both owner and listener; without this call none of the three
                  // @EventHandler methods below would ever run.
                  getServer().getPluginManager().registerEvents(this, this);
                 
                  // Every enable writes all four flags, keeping saved ones and setting missing ones to true.
                  getConfig().set("Enable", getConfig().getBoolean("Enable", true));
                  // Each save writes the whole in-memory config to the file, so after the fourth
                  // save the file holds all four flags.
                  this.saveConfig();
                 
                  getConfig().set("Iron", getConfig().getBoolean("Iron", true));
                  this.saveConfig();
                 
                  getConfig().set("Gold",  getConfig().getBoolean("Gold", true));
                  this.saveConfig();
                 
                  getConfig().set("Diamond", getConfig().getBoolean("Diamond", true));
                  this.saveConfig();
   }
   public void onDisable() {
              getLogger().info(getName() + " version " + getDescription().getVersion() + " has been disabled!");
        }
   /**
    * Only Player senders are handled; a console sender skips every branch and gets no reply.
    */
   public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
                 
                  if (sender instanceof Player) {
                         Player p = (Player) sender;
                         // Grouped as (label "of" and permission) or op, so an op passes under any
                         // label or alias the command is invoked with, while a non-op with the
                         // permission passes only under "of".
                         if ((label.equalsIgnoreCase("of") && (p.hasPermission("orefounder.use"))) || (p.isOp())) {
                           // No arguments shows the help list; any argument goes to the subcommand
                           // chain, where the first match wins.
                           if (args.length < 1) {
                            p.sendMessage(ChatColor.GRAY + "========" + ChatColor.AQUA + "Ore" + ChatColor.GOLD + "Founder" + ChatColor.GRAY + "========");
                             
                              p.sendMessage(ChatColor.GOLD + "/OF Credits = " + ChatColor.AQUA + "Credits");
                               p.sendMessage(ChatColor.GOLD + "/OF Enable = " + ChatColor.AQUA + "Enable's The Ore Founder");
                               p.sendMessage(ChatColor.GOLD + "/OF Disable = " + ChatColor.AQUA + "Disable's The Ore Founder");
                               p.sendMessage(ChatColor.GOLD + "/OF reload = " + ChatColor.AQUA + "Reload's The Ore Founder");
                               p.sendMessage(ChatColor.GOLD + "/OF iron TRUE/FALSE = " + ChatColor.AQUA + "Enable's the Iron Ore MEssage");
                               p.sendMessage(ChatColor.GOLD + "/OF gold TRUE/FALSE = " + ChatColor.AQUA + "Enable's the Gold Ore MEssage");
                               p.sendMessage(ChatColor.GOLD + "/OF diamond TRUE/FALSE = " + ChatColor.AQUA + "Enable's the Diamond Ore MEssage");
                               } else {
                                  // Matching ignores case, so "DISABLE" or "disable" both clear
                                  // the master flag that all three handlers check.
                                  if (args[0].equalsIgnoreCase("disable")) {
                                                 
                                                      this.getConfig().set("Enable", false);
                                                      this.saveConfig();
                                                         p.sendMessage("Ore Founder Is now Disable");
                                   }
                              else if (args[0].equalsIgnoreCase("Enable")) {
                                  this.getConfig().set("Enable", true);
                                  this.saveConfig();
                                  p.sendMessage("Ore Founder is now Enable");
                                  
                               }
                              else if (args[0].equalsIgnoreCase("Iron") && args.length > 1 && args[1].equalsIgnoreCase("False")) {
                                  this.getConfig().set("Iron", false);
                                  this.saveConfig();
                                  p.sendMessage("Iron Messages are now Off");
                              } 
                              else if (args[0].equalsIgnoreCase("Iron") && args.length > 1 && args[1].equalsIgnoreCase("True")) {
                                  
                                  this.getConfig().set("Iron", true);
                                  this.saveConfig();
                                  p.sendMessage("The Iron Messages are now ON");
                              }
                                         
                                  else if (args[0].equalsIgnoreCase("reload")) {
                                                      // reloadConfig rereads the file and discards unsaved
                                                      // in-memory values; since every setter here saves at
                                                      // once, this mainly picks up hand edits to the file.
                                                      // No message is sent.
                                                      this.getConfig();
                                                      reloadConfig(); 
                                 }
                                  else if (args[0].equalsIgnoreCase("Gold") && args.length > 1 && args[1].equalsIgnoreCase("False")) {
                                    this.getConfig().set("Gold", false);
                                    this.saveConfig();
                                    p.sendMessage("The Gold messages are now OFF");
                                    
                                  }
                                  
                                  else if (args[0].equalsIgnoreCase("Gold") && args.length > 1 && args[1].equalsIgnoreCase("True")) {
                                      this.getConfig().set("Gold", true);
                                      this.saveConfig();
                                      p.sendMessage("The Gold messages are now ON");
                                  
                                  } else if (args[0].equalsIgnoreCase("Credits")) {
                                     p.sendMessage(ChatColor.GRAY + "========" + ChatColor.AQUA + "Ore" + ChatColor.GOLD + "Founder" + ChatColor.GRAY + "========");
                                     p.sendMessage(ChatColor.RED + "Coder : " + ChatColor.GREEN + "Alex/SampleDev/_ExampleGamer_");
                                    
                                  }
                 else if(args[0].equalsIgnoreCase("Diamond") && args.length > 1 && args[1].equalsIgnoreCase("False")) {
                                    this.getConfig().set("Diamond", false);
                                    this.saveConfig();
                                    p.sendMessage("The Diamond messages are now OFF");
                                    
                                  }
                                 else if(args[0].equalsIgnoreCase("Diamond") && args.length > 1 && args[1].equalsIgnoreCase("True")) {
                                     this.getConfig().set("Diamond", true);
                                     this.saveConfig();
                                  p.sendMessage("The Diamond messages are now ON");

                                 }
                  }
                         }      
            }
    // Every path ends here, and Bukkit sends the command's usage text from the plugin description
    // whenever onCommand returns false.
    return false;        
   }
   @EventHandler
   public void gold(BlockBreakEvent e) {
                  
           
                 // getBoolean without a default yields false for a missing key, but onEnable has
                 // already written all four keys. The flags are checked on every block break of
                 // any type, before the material test.
                 if(this.getConfig().getBoolean("Gold") && this.getConfig().getBoolean("Enable")){
                                
                 // Only this exact material matches; other block types that drop gold are not
                 // announced.
                 if (e.getBlock().getType() == Material.GOLD_ORE) {
                            // The handler uses the default ignoreCancelled of false, so it also
                            // runs for a break another plugin has cancelled. Example: a break
                            // cancelled by a protection plugin still announces the find.
                            Bukkit.broadcastMessage(prefix + ChatColor.GOLD +  e.getPlayer().getName() + " Has just Found a Gold Ore !");

 
           
         }
        
 
        }
   }

   @EventHandler
   public void iron(BlockBreakEvent e) {
                                
                 // Same gating as the gold handler: the master Enable flag and the Iron flag must
                 // both be true.
                 if(this.getConfig().getBoolean("Iron") && this.getConfig().getBoolean("Enable")){
                 if (e.getBlock().getType() == Material.IRON_ORE) {
                              Bukkit.broadcastMessage(prefix + ChatColor.WHITE + e.getPlayer().getName() + " Has just Found a Iron Ore !");
 

}
   
 

        }
   }

   /**
    * Registered like the other two handlers; Bukkit calls all three for each break, and at most
    * one matches the block type.
    */
   @EventHandler

   public void diamond(BlockBreakEvent e) {

                // Checks the Diamond flag and the master flag together, so "/of disable" silences
                // this handler even while Diamond stays true.
                if(this.getConfig().getBoolean("Diamond") && this.getConfig().getBoolean("Enable")){
        if (e.getBlock().getType() == Material.DIAMOND_ORE) {

Bukkit.broadcastMessage(prefix + ChatColor.AQUA + e.getPlayer().getName() + " Has just Found a Diamond Ore !");
 


        }

   }
   }
}
