/* Stand-in of the portal host (not rebuilt): an extension's properties, read from the classpath at /<extensionId>/<extensionId>.properties. */
package com.kportal.core.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class PropertyHelper {

    private static final Map<String, Properties> PROPERTIES = new ConcurrentHashMap<>();

    private PropertyHelper() {
    }

    private static Properties properties(String extensionId) {
        return PROPERTIES.computeIfAbsent(extensionId, id -> {
            Properties properties = new Properties();
            try (InputStream in = PropertyHelper.class.getResourceAsStream("/" + id + "/" + id + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return properties;
        });
    }

    public static String getProperty(String extensionId, String key) {
        return properties(extensionId).getProperty(key);
    }

    public static int getPropertyAsInt(String extensionId, String key, int defaultValue) {
        String value = getProperty(extensionId, key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
