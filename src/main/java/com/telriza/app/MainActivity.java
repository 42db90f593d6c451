/*
 * Sets up the window to draw edge to edge behind transparent status and navigation bars with dark
 * bar icons, then shows the app's Compose content. The content is a chain of nested composables: a
 * root lambda applies MaterialTheme, ContentWrapperLambda adds a Surface, and ContentLambda
 * adjusts density and text style before the main content. onCreate either hands that content to a
 * ComposeView already in the content frame or creates one. For a new view it registers the
 * activity as lifecycle, view-model-store and saved-state owner where none is set, then makes it
 * the content view.
 */
package com.telriza.app;

import kotlin.jvm.functions.Function2;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/**
 * Compose host activity: draws behind transparent system bars and installs
 * the app content into a {@link ComposeView}.
 */
public final class MainActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With decor fitting turned off the content extends under the system bars, so the
        // composables must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Colour 0 is fully transparent, letting the content show through both bars.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        // The contrast-enforcement setters exist only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= 29) {
            getWindow().setStatusBarContrastEnforced(false); getWindow().setNavigationBarContrastEnforced(false);
        }

        Window window = getWindow();
        View decorView = getWindow().getDecorView();

        // Insets controller implementation depends on the API level
        final WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
        // Light appearance makes the bar icons dark, to suit a light background behind the
        // transparent bars.
        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);
        Function2 content = new ComposableLambdaImpl(801747538, true, new Function2() {
            @Override
            public final Object invoke(Object composerArg, Object changed) {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, -460928002, true, new ContentWrapperLambda(MainActivity.this)), composer, 3072, 7);
                }
                return Unit.INSTANCE;
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reuse an existing ComposeView if the content view already holds one
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // The reuse path returns early, so owner registration and setContentView run only when a
        // new ComposeView is created.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView composeView2 = new ComposeView(this);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        // Register this activity as the view tree owners where none are set yet
        View decorView2 = getWindow().getDecorView();
        // Owners are set before setContentView attaches the view, since the ComposeView looks them
        // up in the view tree once attached.
        if (ViewTreeLifecycleOwner.get(decorView2) == null) {
            ViewTreeLifecycleOwner.set(decorView2, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView2) == null) {
            ViewTreeViewModelStoreOwner.set(decorView2, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView2) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView2, this);
        }
        setContentView(composeView2, layoutParams);
    }

}
