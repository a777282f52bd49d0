// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileConfiguration(File file) {
        if (file.exists()) try (Reader r = new FileReader(file)) {
            Map<String, Object> m = new Yaml().load(r);
            if (m != null) values.putAll(m);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void set(String key, Object value) { values.put(key, value); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean def) { return values.get(key) instanceof Boolean b ? b : def; }

    public void save(File file) {
        file.getParentFile().mkdirs();
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Failures surface as UncheckedIOException here, whereas Bukkit's save throws a checked
        // IOException.
        try (Writer w = new FileWriter(file)) { new Yaml(o).dump(values, w); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
