// Stand-in for the analytics event parameters: a plain map.
package hf;

import java.util.LinkedHashMap;

public class c_2 extends LinkedHashMap<String, Object> {
    public void a(String key, Object value) {
        put(key, value);
    }
}
