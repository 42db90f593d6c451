/*
 * Sets busy to FALSE, then hands a new DianjiOfflineDeleter, built from repo, page, items and
 * query, to U4.f_2.b on scope.
 */
package com.telriza.app.dianji;

// Clears the busy flag and deletes the offline data in the background
public final class ResetAction
    implements K4.a_2 {

  public final U4.E_2 scope;
  public final t0.p0_2 busy;
  public final DjOfflineRepository repo;
  public final int page;
  public final t0.p0_2 items;
  public final t0.p0_2 query;

  public ResetAction(
      U4.E_2 scope,
      t0.p0_2 busy,
      DjOfflineRepository repo,
      int page,
      t0.p0_2 items,
      t0.p0_2 query) {
    this.scope = scope;
    this.busy = busy;
    this.repo = repo;
    this.page = page;
    this.items = items;
    this.query = query;
  }
  
  @Override
  public final Object c() {
    this.busy.setValue(Boolean.FALSE);
    t0.p0_2 itemsState = this.items;
    t0.p0_2 queryState = this.query;
    DjOfflineRepository repoRef = this.repo;
    int pageRef = this.page;

    // Nothing here checks for an earlier deleter, so every call builds and hands off a fresh one.
    DianjiOfflineDeleter deleter = new DianjiOfflineDeleter(repoRef, pageRef, itemsState, queryState, null);
    U4.f_2.b(
        this.scope,
        null,
        null,
        deleter,
        3
    );

    return w4.q_2.a;
  }
}
