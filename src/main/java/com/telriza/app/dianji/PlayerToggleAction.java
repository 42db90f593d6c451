/*
 * Flips the player panel: PLAYER becomes NONE and any other PanelMode becomes PLAYER. It then
 * either hands a new CoroutineRunner to U4.f_2.b on scope or calls DianjiSpeech.stop.
 */
package com.telriza.app.dianji;

import android.content.Context;

// Toggles the player panel and starts or stops playback
public final class PlayerToggleAction
    implements K4.a_2 {

  public final
  DianjiSpeech viewModel;
  public final
  U4.E_2 scope;
  public final
  Context context;
  public final
  t0.p0_2 playerMode;
  public final
  DjOfflineRepository repo;
  public final
  int requestCode;
  public final
  t0.p0_2 pendingState;

  public PlayerToggleAction(
      U4.E_2 scope,
      DianjiSpeech viewModel,
      Context context,
      t0.p0_2 playerMode,
      DjOfflineRepository repo,
      int requestCode,
      t0.p0_2 pendingState) {
    this.scope = scope;
    this.viewModel = viewModel;
    this.context = context;
    this.playerMode = playerMode;
    this.repo = repo;
    this.requestCode = requestCode;
    this.pendingState = pendingState;
  }
  
  @Override
  public final Object c() {
    t0.p0_2 state = playerMode;
    PanelMode current = (PanelMode) state.getValue();
    PanelMode playerValue = PanelMode.PLAYER;
    // E.g. NONE gives PLAYER and PLAYER gives NONE; any mode other than these two also gives
    // PLAYER.
    PanelMode next = current == playerValue ? PanelMode.NONE : playerValue;
    state.setValue(next);
    PanelMode playerModeValue = (PanelMode) state.getValue();
    Context ctx = context;
    if (playerModeValue == playerValue) {
      // A new runner is built on every switch to PLAYER. It carries the speech object, context,
      // repository, requestCode and pendingState.
      CoroutineRunner runner = new CoroutineRunner(viewModel, ctx, repo, requestCode, pendingState, null);
      U4.f_2.b(scope, null, null, runner, 3);
      return w4.q_2.a;
    }

    DianjiSpeech.stop(ctx);
    return w4.q_2.a;
  }
}
