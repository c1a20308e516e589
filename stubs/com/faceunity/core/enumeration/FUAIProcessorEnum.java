// Stand-in for FaceUnity core FUAIProcessorEnum (not served by any registry): written from this app's calls.
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum {
    FACE_PROCESSOR
}
