// Stand-in for Agora video capture IPreprocessor (not served by any registry): written from this app's calls.
package io.agora.capture.framework.modules.processors;

/** The stand-in capture produces no frames, so nothing is asked of a preprocessor. */
public interface IPreprocessor {
}
