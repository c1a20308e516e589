// Stand-in for FaceUnity core FUInputTextureEnum (not served by any registry): written from this app's calls.
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum {
    FU_ADM_FLAG_COMMON_TEXTURE
}
