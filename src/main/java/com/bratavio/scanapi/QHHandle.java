// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

/**
 * Handle the engine fills in on init and open calls; the stand-in keeps the opened file in it.
 */
public class QHHandle {
    String path;
    boolean open;
}
