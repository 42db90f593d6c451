/*
 * Process-wide holder for the image list the viewer shows, the index it starts at, and an article
 * id. All three are read and written through static accessors, so any caller can set them before
 * another reads them.
 */
package com.telriza.app.help;

import java.util.ArrayList;
import java.util.List;

public final class HelpViewerState {
    public static final HelpViewerState INSTANCE = new HelpViewerState();
    private static List<String> viewerImages = java.util.Collections.emptyList();
    private static int viewerStart;
    private static long articleId;
    public static final int $stable = 8;

    public static List<String> getViewerImages() {
        return viewerImages;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getViewerImages.
     */
    public static void setViewerImages(List viewerImages) {
        HelpViewerState.viewerImages = viewerImages;
    }

    public static int getViewerStart() {
        return viewerStart;
    }

    public static void setViewerStart(int viewerStart) {
        HelpViewerState.viewerStart = viewerStart;
    }

    public static long getArticleId() {
        return articleId;
    }

    public static void setArticleId(long articleId) {
        HelpViewerState.articleId = articleId;
    }
}
