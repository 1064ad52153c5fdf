// Server API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Yaml yaml = new Yaml();
    private final Map<String, Object> defaults;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private boolean copyDefaults;

    public class Options {
        public void copyDefaults(boolean copy) { copyDefaults = copy; }
    }

    public FileConfiguration(InputStream defaults, File file) {
        this.defaults = yaml.load(defaults);
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> saved = yaml.load(reader);
            values.putAll(saved == null ? Map.of() : saved);
        } catch (FileNotFoundException e) {
            // nothing saved yet
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Options options() { return new Options(); }

    private Object get(String path) {
        Object value = values, fallback = defaults;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
            fallback = fallback instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value != null ? value : fallback;
    }

    /**
     * A non-number value gives 0 here, while Bukkit also parses numeric strings.
     */
    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? new ArrayList<>(list.stream().map(String::valueOf).toList()) : new ArrayList<>();
    }

    /**
     * Stores the whole path as one key, whereas Bukkit splits dotted paths into sections. A dotted
     * path set here is not found by get, which falls back to the default.
     */
    public void set(String path, Object value) { values.put(path, value); }

    public void save(File file) {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            yaml.dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
