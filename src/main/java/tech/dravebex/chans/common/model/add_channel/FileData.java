/*
 * Holds a single public path string and has no behavior of its own.
 */
package tech.dravebex.chans.common.model.add_channel;

public class FileData {
    public String path;
}
