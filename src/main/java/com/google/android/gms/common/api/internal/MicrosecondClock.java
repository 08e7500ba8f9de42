package com.google.android.gms.common.api.internal;

/**
 * A clock in microseconds.
 */
public interface MicrosecondClock {

    long nowMicros();
}
