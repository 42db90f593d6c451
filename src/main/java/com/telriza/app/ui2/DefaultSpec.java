/*
 * Stateless ComposeMarker, shared through the single INSTANCE created at class load.
 */
package com.telriza.app.ui2;

public final class DefaultSpec implements ComposeMarker {
public static final DefaultSpec INSTANCE;
static {
	INSTANCE = new DefaultSpec();
}
}
