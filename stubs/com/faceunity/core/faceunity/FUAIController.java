// Stand-in for FaceUnity core FUAIController (not served by any registry): written from this app's calls.
package com.faceunity.core.faceunity;

public class FUAIController {
    public void setMaxFaces(int maxFaces) {
    }
}
