// Stand-in for the ad mediation SDK's Result type (not served by any registry): the members
// this project calls.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
