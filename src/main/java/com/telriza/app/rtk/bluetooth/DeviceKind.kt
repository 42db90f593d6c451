package com.telriza.app.rtk.bluetooth

/** What a scanned device is taken for (DeviceClassifier); the device list sorts by this order, own receivers first. */
enum class DeviceKind {
    OWN,
    LIKELY_RTK,
    OTHER,
}
