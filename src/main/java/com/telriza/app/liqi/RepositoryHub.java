/*
 * Creates one instance of each of four repositories when constructed and exposes them through
 * static accessors that take the hub as an argument. sanitizeInput turns a direction string into
 * either itself or an empty string, so callers never receive null from it.
 */
package com.telriza.app.liqi;

import com.telriza.app.sanhe.SanheRemote;
import com.telriza.app.tianxing.TianxingUploader;
import com.telriza.app.xuankong.XuankongRepository;

import text.StringUtils;

public final class RepositoryHub {
    public static final int $stable = 8;
    private final SanheRemote sanheRepo = new SanheRemote();
    private final TianxingUploader tianxingRepo = new TianxingUploader();
    private final XuankongRepository xuankongRepo = new XuankongRepository();
    private final SanliaoRepository sanliaoRepo = new SanliaoRepository();

    public static final SanheRemote getSanheRepo(RepositoryHub repositoryHub) {
        return repositoryHub.sanheRepo;
    }

    public static final SanliaoRepository getSanliaoRepo(RepositoryHub repositoryHub) {
        return repositoryHub.sanliaoRepo;
    }

    public static final TianxingUploader getTianxingRepo(RepositoryHub repositoryHub) {
        return repositoryHub.tianxingRepo;
    }

    public static final XuankongRepository getXuankongRepo(RepositoryHub repositoryHub) {
        return repositoryHub.xuankongRepo;
    }

    // Returns the input only when it is a usable direction, otherwise an empty string.
    public static final String sanitizeInput(RepositoryHub repositoryHub, String str) {
        boolean invalid;
        repositoryHub.getClass();
        // Three cases give the empty string: null input; a blank string or the literal 未知; and a
        // string for which MountainDirections.parseDegree returns null. For example, "  " stops at
        // the blank check, and parseDegree is never called.
        if (str != null) {
            if (!StringUtils.isBlank(str) && !str.equals("未知")) {
                invalid = false;
            } else {
                invalid = true;
            }
            String valid = null;
            if (!invalid && MountainDirections.parseDegree(str) != null) {
                valid = str;
            }
            if (valid != null) {
                return valid;
            }
        }
        return "";
    }
}
