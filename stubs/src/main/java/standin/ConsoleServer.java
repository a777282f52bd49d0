// Stand-in server: loads one plug-in, driven by console lines (see README).
package standin;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server {
    private final BufferedReader in;
    private final PrintStream out;
    private final ClassLoader loader;
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Online> players = new HashMap<>();
    private final Sender console = new Sender("console");
    private JavaPlugin plugin;
    private Logger log;

    public ConsoleServer(BufferedReader in, PrintStream out, ClassLoader loader, File folder) {
        this.in = in;
        this.out = out;
        this.loader = loader;
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader());
        new ConsoleServer(new BufferedReader(new InputStreamReader(System.in)), System.out, loader, new File(".")).run();
    }

    public void run() throws Exception {
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        // Only each command's usage is kept, while Bukkit also registers aliases and checks the
        // declared permission before calling onCommand.
        description.getCommands().forEach((name, c) -> commands.put(name.toLowerCase(), new Command((String) c.get("usage"))));
        log = Logger.getLogger(description.getName());
        log.setUseParentHandlers(false);
        log.addHandler(new Handler() {
            public void publish(LogRecord r) { out.println("[" + r.getLoggerName() + "] " + r.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.isBlank()) handle(line.trim().split("\\s+"));
            } catch (Exception e) {
                out.println("error: " + e);
            }
        }
        plugin.onDisable();
    }

    private void handle(String[] w) throws Exception {
        if (w[0].equals("op")) player(w[1]).op = true;
        else if (w[0].equals("grant")) player(w[1]).nodes.add(w[2]);
        else if (w[0].startsWith("/")) command(console, w, 0);
        else if (w[1].startsWith("/")) command(player(w[0]), w, 1);
        else if (w[1].equals("break")) {
            Material type = Material.valueOf(w[2]);
            pluginManager.callEvent(new BlockBreakEvent(() -> type, player(w[0])));
        } else throw new IllegalArgumentException("unknown line");
    }

    private void command(CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        Command command = commands.get(label.toLowerCase());
        // When onCommand returns false, the usage is sent raw as one message, while Bukkit
        // replaces <command> with the label and sends each line separately.
        if (command == null) sender.sendMessage("Unknown command");
        else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(w, at + 1, w.length)))
            sender.sendMessage(command.getUsage());
    }

    private Online player(String name) { return players.computeIfAbsent(name, Online::new); }

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Only prints here, while Bukkit delivers the message to online players and the console.
     */
    public void broadcastMessage(String message) { out.println("broadcast: " + message); }

    private class Sender implements CommandSender {
        private final String name;
        final Set<String> nodes = new HashSet<>();
        boolean op;

        Sender(String name) { this.name = name; }

        public void sendMessage(String message) { out.println("to " + name + ": " + message); }

        public String getName() { return name; }

        public boolean hasPermission(String node) { return op || nodes.contains(node); }

        public boolean isOp() { return op; }
    }

    private class Online extends Sender implements Player {
        Online(String name) { super(name); }
    }
}
