// Stand-in for the runtime's Map: a wrapper of an insertion-ordered java.util.Map.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }
}
