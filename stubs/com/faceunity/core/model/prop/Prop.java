// Stand-in for FaceUnity core Prop (not served by any registry): written from this app's calls.
package com.faceunity.core.model.prop;

import com.faceunity.core.entity.FUBundleData;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Prop {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private final long propId = NEXT_ID.getAndIncrement();
    public final FUBundleData controlBundle;

    protected Prop(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    public long getPropId() {
        return propId;
    }
}
