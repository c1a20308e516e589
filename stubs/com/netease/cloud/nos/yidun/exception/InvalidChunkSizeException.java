// Stand-in for NetEase NOS InvalidChunkSizeException (not served by any registry): written from this app's calls.
package com.netease.cloud.nos.yidun.exception;

public class InvalidChunkSizeException extends Exception {
}
