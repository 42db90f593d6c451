/*
 * Clears loading on every call. When inProgress is false, it sets inProgress to true and hands a
 * new DianjiDownloader to U4.f_2.b on scope.
 */
package com.telriza.app.dianji;

// Starts a download unless one is already running
public final class LoadFlagAction
    implements K4.a_2 {

  public final t0.p0_2 loading;
  public final U4.E_2 scope;
  public final t0.p0_2 inProgress;
  public final DjOfflineRepository repo;
  public final int page;
  public final t0.p0_2 items;
  public final t0.p0_2 filter;
  public final t0.p0_2 result;

  public LoadFlagAction(t0.p0_2 loading,
                 U4.E_2 scope,
                 t0.p0_2 inProgress,
                 DjOfflineRepository repo,
                 int page,
                 t0.p0_2 items,
                 t0.p0_2 filter,
                 t0.p0_2 result) {
    this.loading = loading;
    this.scope = scope;
    this.inProgress = inProgress;
    this.repo = repo;
    this.page = page;
    this.items = items;
    this.filter = filter;
    this.result = result;
  }

  @Override
  public final Object c() {
    loading.setValue(Boolean.FALSE);
    t0.p0_2 inProgressState = inProgress;
    boolean inProgressValue = (Boolean) inProgressState.getValue();

    // inProgress is set to TRUE before the downloader is handed off, so a second call while it is
    // still TRUE creates no second downloader. The downloader receives the same holder.
    if (!inProgressValue) {
      inProgressState.setValue(Boolean.TRUE);
      DianjiDownloader downloader = new DianjiDownloader(repo, page, items, filter, result, inProgressState, null);
      U4.f_2.b(scope, null, null, downloader, 3);

      return w4.q_2.a;
    }

    return w4.q_2.a;
  }
}
