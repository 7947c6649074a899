// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) throws IOException {
        Map<String, String> read = new HashMap<>();
        boolean rewrite = !Files.exists(file);
        if (!rewrite) {
            for (String line : Files.readAllLines(file)) {
                int i = line.indexOf('=');
                // Reads flat key = value lines only; NeoForge parses full TOML through
                // NightConfig, tables included.
                if (!line.strip().startsWith("#") && i > 0) read.put(line.substring(0, i).strip(), line.substring(i + 1).strip());
            }
        }
        StringBuilder out = new StringBuilder();
        for (ConfigValue<?> value : this.values) {
            rewrite |= !value.accept(read.get(value.path));
            value.comments.forEach(c -> out.append('#').append(c).append('\n'));
            if (value.range != null) out.append("#Range: ").append(value.range).append('\n');
            out.append(value.path).append(" = ").append(value.value).append("\n\n");
        }
        if (rewrite) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, out);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> comment = new ArrayList<>();

        public Builder comment(String... comment) {
            this.comment.addAll(List.of(comment));
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return this.add(new BooleanValue(path, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return this.add(new IntValue(path, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return this.add(new DoubleValue(path, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comments = List.copyOf(this.comment);
            this.comment.clear();
            this.values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(this.values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Function<String, T> parser;
        private final Predicate<T> validator;
        private final String range;
        List<String> comments;
        private T value;

        ConfigValue(String path, T defaultValue, Function<String, T> parser, Predicate<T> validator, String range) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
            this.parser = parser;
            this.validator = validator;
            this.range = range;
        }

        private boolean accept(String raw) {
            try {
                T parsed = raw == null ? null : this.parser.apply(raw);
                // Out-of-range numbers fall back to the default here; NeoForge clamps them to the
                // nearest bound.
                this.value = parsed != null && this.validator.test(parsed) ? parsed : this.defaultValue;
                return this.value == parsed;
            } catch (NumberFormatException e) {
                this.value = this.defaultValue;
                return false;
            }
        }

        @Override
        public T get() {
            // Gives the default before load; NeoForge throws IllegalStateException when the config
            // is not loaded yet.
            return this.value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw.equals("true") ? Boolean.TRUE : raw.equals("false") ? Boolean.FALSE : null, v -> true, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue, Integer::valueOf, v -> v >= min && v <= max, min + " ~ " + max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, double min, double max) {
            super(path, defaultValue, Double::valueOf, v -> v >= min && v <= max, min + " ~ " + max);
        }
    }
}
