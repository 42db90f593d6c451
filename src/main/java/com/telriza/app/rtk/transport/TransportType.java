/*
 * Each link type carries one label string, read through getLabel; BaseTransport.ensureOpen puts it
 * into its error message.
 */
package com.telriza.app.rtk.transport;

/** The supported link types, each with a display label. */
public enum TransportType {
    /**
     * SPP and BLE hold identical label escapes, so the label alone cannot tell these two types
     * apart.
     */
    SPP("\u84dd\u7259"),
    BLE("\u84dd\u7259"),
    USB("USB \u6570\u636e\u7ebf");

    private final String label;

    public static final com.telriza.app.rtk.transport.TransportType.Companion Companion = new com.telriza.app.rtk.transport.TransportType.Companion();

    /**
     * Built once from values() when the class loads; getEntries returns this same instance on
     * every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<com.telriza.app.rtk.transport.TransportType> getEntries() {
        return $ENTRIES;
    }

    private TransportType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class Companion {
    }
}
