/*
 * Realm-persisted search result holding a list of channels; cascadeDelete removes those channels
 * from Realm and then the result itself.
 */
package tech.dravebex.chans.common.model.search;

import io.realm.RealmList;
import io.realm.RealmObject;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.common.ChannelData;

public class SearchResultData extends RealmObject implements CascadeDeletable {

    private RealmList<ChannelData> channels;

    public RealmList<ChannelData> getChannels() {
        return channels;
    }

    public void setChannels(final RealmList<ChannelData> channels) {
        this.channels = channels;
    }

    /* CascadeDeletable */
    @Override
    public void cascadeDelete() {
        // The list must be cleared before deleteFromRealm, because the deleted object's fields
        // can't be read afterwards; a null list is skipped.
        if (channels != null) {
            channels.deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
