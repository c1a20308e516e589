/*
 * Contract for reading and writing a target text length, in characters.
 */
package com.ixmeza.custom.listener;

public interface OnAlignmentTextViewListener {
   void setTextLength(int length);
   int getTextLength();
}
