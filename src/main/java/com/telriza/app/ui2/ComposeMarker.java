/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.telriza.app.ui2;

public interface ComposeMarker {
}
