/*
 * Pairs an integer result code with the channel source data it refers to; both are set once in the
 * constructor and only read afterwards.
 */
package tech.dravebex.chans.common.model.add_channel;

import tech.dravebex.chans.common.model.common.ChannelSourceData;

public class AddChannelResponseData {

    private int code;
    private ChannelSourceData source;

    public AddChannelResponseData(int code, ChannelSourceData source) {
        this.code = code;
        this.source = source;
    }

    public ChannelSourceData getSource() {
        return source;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The source part is printed through ChannelSourceData.toString, which lists every one of
        // its fields, so this string can be long.
        return "[code - " + code + ", source - " + source + "]";
    }
}
