/*
 * Stand-in for the device-security SDK's init callback (not served by any registry).
 */
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
