/* Stand-in of the portal host (not rebuilt): the values of a submitted form. */
package com.jsbsoft.jtf.core;

import java.util.HashMap;
import java.util.Map;

public class InfoBean {

    private final Map<String, Object> values = new HashMap<>();

    public Object get(String name) {
        return values.get(name);
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }
}
