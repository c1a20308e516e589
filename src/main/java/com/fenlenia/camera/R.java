package com.fenlenia.camera;

public final class R {
    private R() {
    }
}
