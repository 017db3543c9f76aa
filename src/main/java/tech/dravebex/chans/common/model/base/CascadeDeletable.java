/*
 * Contract for records that delete themselves together with the records they own.
 */
package tech.dravebex.chans.common.model.base;

public interface CascadeDeletable {
    void cascadeDelete();
}
