/*
 * Callbacks the search text watcher calls on every text change.
 */
package tech.dravebex.chans.search.injection;

public interface SearchSubjectListener {
  void showBar();

  void trySubscribeToSubject();
}
