// Stand-in for FaceUnity core FURenderFrameData (not served by any registry): written from this app's calls.
package com.faceunity.core.entity;

public class FURenderFrameData {
}
