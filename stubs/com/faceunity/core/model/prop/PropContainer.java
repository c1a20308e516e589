// Stand-in for FaceUnity core PropContainer (not served by any registry): written from this app's calls.
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list only; the SDK also loads each added prop's bundle for rendering.
 */
public class PropContainer {
    private final List<Prop> props = new ArrayList<>();

    public synchronized boolean addProp(Prop prop) {
        if (prop == null || props.contains(prop)) {
            return false;
        }
        return props.add(prop);
    }

    public synchronized boolean removeProp(Prop prop) {
        return props.remove(prop);
    }

    public synchronized boolean replaceProp(Prop oldProp, Prop newProp) {
        if (oldProp != null) {
            props.remove(oldProp);
        }
        return newProp == null || addProp(newProp);
    }

    public synchronized boolean removeAllProp() {
        props.clear();
        return true;
    }
}
