/*
 * Carries one public subscriber count as an int, with no logic.
 */
package tech.dravebex.chans.common.model.add_channel;

public class SubscribersData {
    public int subscribers;
}
