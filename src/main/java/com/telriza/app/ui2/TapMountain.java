/*
 * Immutable ComposeMarker holding one int i, with equality and hashing by that int alone. For
 * example, TapMountain(3) equals any other TapMountain(3), and both hash to Integer.hashCode(3).
 * toString gives "TapMountain(i=3)".
 */
package com.telriza.app.ui2;

public final class TapMountain implements ComposeMarker {
private final int i;
public final int getI() {
	return this.i;
}
public TapMountain(int i) {
	this.i = i;
}
@Override
public final boolean equals(Object obj) {
	if (this == obj) {
		return true;
	}
	if (!(obj instanceof com.telriza.app.ui2.TapMountain)) {
		return false;
	}
	TapMountain other = (TapMountain)obj;
	if (this.i != other.i) {
		return false;
	}
	return true;
}
@Override
public final int hashCode() {
	return Integer.hashCode(this.i);
}
@Override
public final String toString() {
	return "TapMountain(i=" + this.i + ")";
}
}
